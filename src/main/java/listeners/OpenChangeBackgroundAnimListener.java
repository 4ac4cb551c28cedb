/*
 * Starts the change-background screen once the click animation on the settings row ends, so the
 * animation plays out before the new screen opens; the start and repeat callbacks do nothing.
 */
package listeners;

import android.content.Intent;
import android.view.animation.Animation;

import teltatra.myphotophonedialer.appdata.activity.ChangeBackgroundActivity;

public class OpenChangeBackgroundAnimListener implements Animation.AnimationListener {

    public final ChangeBackgroundButtonListener parent;

    public OpenChangeBackgroundAnimListener(ChangeBackgroundButtonListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        parent.activity.startActivity(new Intent(parent.activity, ChangeBackgroundActivity.class));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
