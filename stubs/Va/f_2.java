package Va;

import Ta.j_2;

/**
 * Stand-in for the ad service's app-install ad: headline, star rating (or null) and video controller.
 */
public abstract class f_2 {
    public abstract CharSequence b();

    public abstract Double c();

    public abstract j_2 d();
}
