package com.google.android.gms.ads.internal;

import android.content.Context;

/**
 * Stand-in for the ad service's client entry: AdClient.instance.factory makes native ad loader
 * builders.
 */
public class AdClient {
    public static final AdClient instance = new AdClient();
    public final Factory factory = new Factory();

    /** Makes a loader builder for an ad unit. */
    public static class Factory {
        public AdLoaderBuilder newAdLoaderBuilder(Context context, String adUnitId, AdapterCreator adapterCreator) {
            return new AdLoaderBuilder(adUnitId);
        }
    }
}
