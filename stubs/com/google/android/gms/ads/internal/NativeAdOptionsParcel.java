package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.formats.NativeAdOptions;

/**
 * Stand-in for the ad service's wrapper around native ad options.
 */
public class NativeAdOptionsParcel {
    public final NativeAdOptions options;

    public NativeAdOptionsParcel(NativeAdOptions options) {
        this.options = options;
    }
}
