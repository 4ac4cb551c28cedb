/*
 * Full-screen home menu of four image buttons; a tap plays a shared button animation and attaches
 * a listener chosen for that button. The open methods start the dialpad, contacts, settings or
 * add-widget screen, then show the interstitial ad held by SplashActivity if it has loaded. Back
 * leads to FirstActivity instead of the default back behaviour.
 */
package teltatra.myphotophonedialer.appdata.activity;

import android.support.v7.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import teltatra.myphotophonedialer.R;
import teltatra.myphotophonedialer.splashexit.activity.FirstActivity;
import teltatra.myphotophonedialer.splashexit.activity.SplashActivity;

import listeners.OpenDialpadAnimListener;
import listeners.OpenSettingsAnimListener;
import listeners.OpenAddWidgetAnimListener;
import listeners.OpenContactsAnimListener;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView firstButton, secondButton, thirdButton, fourthButton;

    /**
     * Loaded once in onCreate and shared by all four buttons.
     */
    public Animation buttonAnimation;

    /**
     * The interstitial is shown only when it has already loaded; otherwise the new screen opens
     * with no ad.
     */
    public void openSettings() {
        startActivity(new Intent(this, SettingActivity.class));
        if (SplashActivity.interstitialAd.isLoaded()) {
            SplashActivity.interstitialAd.delegate.show();
        }
    }

    public void openAddWidget() {
        startActivity(new Intent(this, AddWidgetActivity.class));
        if (SplashActivity.interstitialAd.isLoaded()) {
            SplashActivity.interstitialAd.delegate.show();
        }
    }

    public void openContacts() {
        startActivity(new Intent(this, ContactActivity.class));
        if (SplashActivity.interstitialAd.isLoaded()) {
            SplashActivity.interstitialAd.delegate.show();
        }
    }

    /**
     * Same pattern as the other open methods: start the screen first, then show the ad if it is
     * loaded.
     */
    public void openDialpad() {
        startActivity(new Intent(this, DialpadActivity.class));
        if (SplashActivity.interstitialAd.isLoaded()) {
            SplashActivity.interstitialAd.delegate.show();
        }
    }

    /**
     * Does not call super, so back never finishes this activity; it always starts FirstActivity.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, FirstActivity.class));
    }

    /**
     * Each branch starts the shared animation on the tapped button and picks a listener for it;
     * other ids return before any listener is set. Because one Animation object is shared, each
     * tap replaces the listener left by the previous tap.
     */
    @Override
    public void onClick(View view) {
        Animation animation;
        Animation.AnimationListener listener;
        switch (view.getId()) {
            case R.id.first_button:
                firstButton.startAnimation(this.buttonAnimation);
                animation = this.buttonAnimation;
                listener = new OpenDialpadAnimListener(this);
                break;
            case R.id.second_button:
                secondButton.startAnimation(this.buttonAnimation);
                animation = this.buttonAnimation;
                listener = new OpenContactsAnimListener(this);
                break;
            case R.id.third_button:
                thirdButton.startAnimation(this.buttonAnimation);
                animation = this.buttonAnimation;
                listener = new OpenSettingsAnimListener(this);
                break;
            case R.id.fourth_button:
                fourthButton.startAnimation(this.buttonAnimation);
                animation = this.buttonAnimation;
                listener = new OpenAddWidgetAnimListener(this);
                break;
            default:
                return;
        }
        animation.setAnimationListener(listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The full-screen flags are set before setContentView, which hides the status bar on this
        // screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_home);

        buttonAnimation = AnimationUtils.loadAnimation(this, R.anim.button_anim);

        firstButton = (ImageView) findViewById(R.id.first_button);
        secondButton = (ImageView) findViewById(R.id.second_button);
        thirdButton = (ImageView) findViewById(R.id.third_button);
        fourthButton = (ImageView) findViewById(R.id.fourth_button);

        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);
        thirdButton.setOnClickListener(this);
        fourthButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
