package pb;

import android.content.Context;

/**
 * Stand-in for the ad service's client entry: PZ.a.c makes native ad loader builders.
 */
public class PZ {
    public static final PZ a = new PZ();
    public final Factory c = new Factory();

    /** Makes a loader builder for an ad unit. */
    public static class Factory {
        public YZ a(Context context, String adUnitId, Pe adapterCreator) {
            return new YZ(adUnitId);
        }
    }
}
