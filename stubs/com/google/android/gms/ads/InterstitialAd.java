package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the ad service's interstitial ad. No network: a load makes it loaded at once and
 * tells the listener; show() makes it not loaded and tells the listener it closed.
 */
public class InterstitialAd {
    public final Context context;
    public final Delegate delegate = new Delegate();
    public String adUnitId;
    public AdListener listener;
    public boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Loads and shows the interstitial. */
    public class Delegate {
        public void loadAd(Bundle parameters) {
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded();
            }
        }

        /**
         * Reports the ad closed at once without displaying it, unlike the real interstitial, which
         * calls onAdClosed when the user dismisses it.
         */
        public void show() {
            loaded = false;
            if (listener != null) {
                listener.onAdClosed();
            }
        }
    }
}
