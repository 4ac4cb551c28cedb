/*
 * Turns seek bar progress into the overlay level. Every change, whether from the user or from
 * code, converts the progress to an alpha, stores both values and dims the overlay right away.
 */
package listeners;

import android.widget.SeekBar;

import teltatra.myphotophonedialer.appdata.activity.SettingActivity;
import utils.AppSettings;

public class LevelSeekBarListener implements SeekBar.OnSeekBarChangeListener
{

    public final SettingActivity activity;

    public LevelSeekBarListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The level and its alpha are both stored as text, which onCreate and applyTheme parse.
        AppSettings settings = activity.settings;
        float alpha = activity.progressToAlpha(progress);
        // commit writes synchronously, so both values are stored before the overlay alpha changes
        // on screen.
        settings.preferences.edit().putString(settings.levelKey, "" + progress)
                .putString(settings.alphaKey, "" + alpha).commit();
        activity.overlayView.setAlpha(alpha);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
