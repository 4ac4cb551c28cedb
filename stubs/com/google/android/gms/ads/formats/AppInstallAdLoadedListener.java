package com.google.android.gms.ads.formats;

/**
 * Stand-in for the ad service's listener that receives a loaded app-install ad.
 */
public interface AppInstallAdLoadedListener {
    void onAppInstallAdLoaded(NativeAppInstallAd ad);
}
