package com.google.android.gms.ads.internal;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the ad service's ad icon.
 */
public class AdIcon {
    public final Drawable drawable;

    public AdIcon(Drawable drawable) {
        this.drawable = drawable;
    }
}
