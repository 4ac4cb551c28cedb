/*
 * Handles a tap on the sixth settings option row: plays the shared click animation on it, then
 * opens the font chooser dialog when the animation ends.
 */
package listeners;

import android.view.View;

import teltatra.myphotophonedialer.appdata.activity.SettingActivity;

public class FontButtonClickListener implements View.OnClickListener
{

    public final SettingActivity activity;

    public FontButtonClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.optionRowSix.startAnimation(activity.clickAnimation);
        activity.clickAnimation.setAnimationListener(new FontDialogAnimListener(this));
    }
}
