package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's ad listener: callbacks for an ad that loaded, failed or closed.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
