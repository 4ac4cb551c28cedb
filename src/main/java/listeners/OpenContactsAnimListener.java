/*
 * Calls openContacts on the held HomeActivity once an animation finishes. Start and repeat events
 * are ignored, so only the end of the animation has any effect.
 */
package listeners;

import android.view.animation.Animation;

import teltatra.myphotophonedialer.appdata.activity.HomeActivity;

public class OpenContactsAnimListener implements Animation.AnimationListener {

    /**
     * The activity that opens contacts; it is fixed at construction.
     */
    public final HomeActivity activity;

    public OpenContactsAnimListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Contacts open only after the animation ends, so the animation plays out in full.
        activity.openContacts();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
