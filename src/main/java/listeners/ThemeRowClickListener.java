/*
 * Forwards any click on the theme row to openThemeSettings on the held SettingActivity; the
 * clicked view itself is ignored.
 */
package listeners;

import android.view.View;

import teltatra.myphotophonedialer.appdata.activity.SettingActivity;

public class ThemeRowClickListener implements View.OnClickListener
{

    public final SettingActivity activity;

    public ThemeRowClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openThemeSettings();
    }
}
