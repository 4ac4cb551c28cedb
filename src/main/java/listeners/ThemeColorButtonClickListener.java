/*
 * Handles a tap on the fourth settings option row: plays the shared click animation on it, then
 * opens the theme color picker when the animation ends.
 */
package listeners;

import android.view.View;

import teltatra.myphotophonedialer.appdata.activity.SettingActivity;

public class ThemeColorButtonClickListener implements View.OnClickListener
{

    public final SettingActivity activity;

    public ThemeColorButtonClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.optionRowFour.startAnimation(activity.clickAnimation);
        activity.clickAnimation.setAnimationListener(new ThemeColorDialogAnimListener(this));
    }
}
