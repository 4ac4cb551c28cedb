/*
 * Handles a tap on the accent color option row by playing the activity's shared click animation on
 * it, then opens the accent color picker when that animation ends.
 */
package listeners;

import android.view.View;

import teltatra.myphotophonedialer.appdata.activity.SettingActivity;

public class AccentColorButtonClickListener implements View.OnClickListener
{

    public final SettingActivity activity;

    public AccentColorButtonClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.optionRowFive.startAnimation(activity.clickAnimation);
        activity.clickAnimation.setAnimationListener(new AccentColorDialogAnimListener(this));
    }
}
