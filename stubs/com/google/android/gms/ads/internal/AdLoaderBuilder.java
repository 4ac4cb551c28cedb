package com.google.android.gms.ads.internal;

import android.os.RemoteException;

/**
 * Stand-in for the ad service's native ad loader builder: it keeps what is registered and
 * buildLoader() gives what AdLoader loads with.
 */
public class AdLoaderBuilder {
    public final String adUnitId;
    public AppInstallAdListenerWrapper installAdListener;
    public NativeAdOptionsParcel options;
    public AdListenerWrapper adListener;

    public AdLoaderBuilder(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void forAppInstallAd(AppInstallAdListenerWrapper listener) throws RemoteException {
        this.installAdListener = listener;
    }

    public void withNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {
        this.options = options;
    }

    public void withAdListener(AdListenerWrapper listener) throws RemoteException {
        this.adListener = listener;
    }

    public AdLoaderBuilder buildLoader() throws RemoteException {
        return this;
    }
}
