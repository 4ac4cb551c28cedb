package pb;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the ad service's ad icon; field b is its Drawable.
 */
public class AdIcon {
    public final Drawable b;

    public AdIcon(Drawable drawable) {
        this.b = drawable;
    }
}
