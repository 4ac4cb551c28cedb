package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.AdListener;

/**
 * Stand-in for the ad service's wrapper around an ad listener.
 */
public class AdListenerWrapper {
    public final AdListener listener;

    public AdListenerWrapper(AdListener listener) {
        this.listener = listener;
    }
}
