/*
 * Splash screen that starts loading an interstitial ad and, after a fixed delay, hands control to
 * SplashTimeoutTask. The ad is kept in a static field so FirstActivity can show it later, once it
 * has loaded.
 */
package teltatra.myphotophonedialer.splashexit.activity;

import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import teltatra.myphotophonedialer.R;

import listener.InterstitialAdListener;
import listener.SplashTimeoutTask;

public class SplashActivity extends AppCompatActivity {
    /**
     * Static so it outlives this activity. It stays null until setupInterstitialAd runs, so this
     * activity's onCreate must come before any FirstActivity.openNextScreen call.
     */
    public static InterstitialAd interstitialAd;

    public void setupInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_id));
        // load the ad with a default request
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.delegate.loadAd(adRequest.parameters);
        interstitialAd.setAdListener(new InterstitialAdListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        setupInterstitialAd();
        // Runs SplashTimeoutTask after 6000 ms; a Handler created here is bound to the main
        // thread, so the task runs on the UI thread.
        new Handler().postDelayed(new SplashTimeoutTask(this), 6000);
    }
}
