package Va;

/**
 * Stand-in for the ad service's listener that receives a loaded app-install ad.
 */
public interface AppInstallAdLoadedListener {
    void onAppInstallAdLoaded(f_2 ad);
}
