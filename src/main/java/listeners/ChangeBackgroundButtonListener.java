/*
 * Handles a tap on the first settings option row: plays the activity's shared click animation on
 * it, then opens the change-background screen when the animation ends.
 */
package listeners;

import android.view.View;

import teltatra.myphotophonedialer.appdata.activity.SettingActivity;

public class ChangeBackgroundButtonListener implements View.OnClickListener
{

    public final SettingActivity activity;

    public ChangeBackgroundButtonListener(SettingActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        activity.optionRowOne.startAnimation(activity.clickAnimation);
        activity.clickAnimation.setAnimationListener(new OpenChangeBackgroundAnimListener(this));

    }
}
