package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

/**
 * Stand-in for the ad service's app-install ad: headline, star rating (or null) and video controller.
 */
public abstract class NativeAppInstallAd {
    public abstract CharSequence getHeadline();

    public abstract Double getStarRating();

    public abstract VideoController getVideoController();
}
