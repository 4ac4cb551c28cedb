package pb;

import Va.AppInstallAdLoadedListener;

/**
 * Stand-in for the ad service's wrapper around an app-install ad listener.
 */
public class Ub {
    public final AppInstallAdLoadedListener a;

    public Ub(AppInstallAdLoadedListener listener) {
        this.a = listener;
    }
}
