package listener;

import Ta.AdListener;
import Ta.d_2;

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
        SplashActivity.interstitialAd.delegate.a(new d_2.a_2().a().a);
    }
}
