package pb;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the ad service's ad image; field b is its Drawable.
 */
public class Ua_2 {
    public final Drawable b;

    public Ua_2(Drawable drawable) {
        this.b = drawable;
    }
}
