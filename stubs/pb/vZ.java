package pb;

import Ta.AdListener;

/**
 * Stand-in for the ad service's wrapper around an ad listener.
 */
public class vZ {
    public final AdListener a;

    public vZ(AdListener listener) {
        this.a = listener;
    }
}
