package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.AdLoaderBuilder;
import com.google.android.gms.ads.internal.NativeAppInstallAdImpl;

/**
 * Stand-in for the ad service's native ad loader. No network: a load hands the registered
 * install-ad listener one placeholder ad at once.
 */
public class AdLoader {
    public final Context context;
    public final AdLoaderBuilder builder;

    public AdLoader(Context context, AdLoaderBuilder builder) {
        this.context = context;
        this.builder = builder;
    }

    /**
     * Answers synchronously with a placeholder ad and never fails, unlike the networked loader.
     */
    public void loadAd(AdRequest request) {
        if (builder.installAdListener != null) {
            builder.installAdListener.listener.onAppInstallAdLoaded(new NativeAppInstallAdImpl());
        }
    }
}
