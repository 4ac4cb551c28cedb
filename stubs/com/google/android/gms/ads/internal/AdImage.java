package com.google.android.gms.ads.internal;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the ad service's ad image.
 */
public class AdImage {
    public final Drawable drawable;

    public AdImage(Drawable drawable) {
        this.drawable = drawable;
    }
}
