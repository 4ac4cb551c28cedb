/*
 * Listens to the interstitial ad kept in SplashActivity's static interstitialAd field. On close it
 * asks that same shared object for a new ad, so whichever screen uses it next finds one loading or
 * ready.
 */
package listener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import teltatra.myphotophonedialer.splashexit.activity.SplashActivity;

/**
 * When the shown interstitial closes, loads a fresh one so the next screen can show it again.
 */
public class InterstitialAdListener extends AdListener {

    public final SplashActivity activity;

    public InterstitialAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // A fresh, empty request is built for each reload.
        SplashActivity.interstitialAd.delegate.loadAd(new AdRequest.Builder().build().parameters);
    }
}
