package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.formats.AppInstallAdLoadedListener;

/**
 * Stand-in for the ad service's wrapper around an app-install ad listener.
 */
public class AppInstallAdListenerWrapper {
    public final AppInstallAdLoadedListener listener;

    public AppInstallAdListenerWrapper(AppInstallAdLoadedListener listener) {
        this.listener = listener;
    }
}
