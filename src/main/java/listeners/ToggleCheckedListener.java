/*
 * Stores a toggle's checked state as the click-sound setting in the activity's AppSettings
 * preferences; it has no other effect on the screen.
 */
package listeners;

import android.widget.CompoundButton;

import teltatra.myphotophonedialer.appdata.activity.SettingActivity;
import utils.AppSettings;

public class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener
{

    public final SettingActivity activity;

    public ToggleCheckedListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Stores the click-sound choice; playClickSound reads it on the next key press.
        AppSettings settings = activity.settings;
        // Unchecking stores false, which overrides the true default in isClickSoundEnabled.
        settings.preferences.edit().putBoolean(settings.clickSoundKey, isChecked).commit();
    }
}
