/*
 * Hands the end of the save animation to the crop activity's onSaveAnimationEnd; nothing happens
 * when the animation starts or repeats.
 */
package listeners;

import android.view.animation.Animation;

import teltatra.myphotophonedialer.appdata.activity.SampleCropActivity;

public class SampleCropAnimListener implements Animation.AnimationListener {

    public final SampleCropActivity activity;

    public SampleCropAnimListener(SampleCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.onSaveAnimationEnd();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
