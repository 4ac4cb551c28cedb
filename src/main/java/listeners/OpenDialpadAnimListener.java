/*
 * Calls openDialpad on the held HomeActivity once an animation finishes. Start and repeat events
 * are ignored, so only the end of the animation has any effect.
 */
package listeners;

import android.view.animation.Animation;

import teltatra.myphotophonedialer.appdata.activity.HomeActivity;

public class OpenDialpadAnimListener implements Animation.AnimationListener {

    /**
     * The activity that opens the dialpad; it is fixed at construction.
     */
    public final HomeActivity activity;

    public OpenDialpadAnimListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The dialpad opens only after the animation ends, so the animation plays out in full.
        activity.openDialpad();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
