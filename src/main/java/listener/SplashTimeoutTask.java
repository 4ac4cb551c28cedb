/*
 * Runnable run when the splash delay ends. It starts FirstActivity, then finishes the splash so
 * that Back cannot return to it.
 */
package listener;

import android.content.Intent;

import teltatra.myphotophonedialer.splashexit.activity.FirstActivity;
import teltatra.myphotophonedialer.splashexit.activity.SplashActivity;

/**
 * Runs when the splash wait ends: opens the menu and finishes the splash.
 */
public class SplashTimeoutTask implements Runnable {

    public final SplashActivity activity;

    public SplashTimeoutTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, FirstActivity.class));
        activity.finish();
    }
}
