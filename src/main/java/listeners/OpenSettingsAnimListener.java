/*
 * Calls openSettings on the held HomeActivity once an animation finishes. Start and repeat events
 * are ignored, so only the end of the animation has any effect.
 */
package listeners;

import android.view.animation.Animation;

import teltatra.myphotophonedialer.appdata.activity.HomeActivity;

public class OpenSettingsAnimListener implements Animation.AnimationListener {

    /**
     * The activity that opens settings; it is fixed at construction.
     */
    public final HomeActivity activity;

    public OpenSettingsAnimListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Settings open only after the animation ends, so the animation plays out in full.
        activity.openSettings();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
