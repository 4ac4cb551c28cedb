/*
 * Lets the whole click-sound row act as the switch: a tap inverts toggleSwitch, and setChecked
 * fires the switch's change listener just as a direct tap would.
 */
package listeners;

import android.view.View;

import teltatra.myphotophonedialer.appdata.activity.SettingActivity;

/**
 * The click-sound row flips the toggle, whose own listener stores the choice.
 */
public class ClickSoundRowClickListener implements View.OnClickListener
{

    public final SettingActivity activity;

    public ClickSoundRowClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Reads the current state each time, so repeated taps alternate between on and off.
        activity.toggleSwitch.setChecked(!activity.toggleSwitch.isChecked());
    }
}
