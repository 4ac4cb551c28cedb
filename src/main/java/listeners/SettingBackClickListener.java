/*
 * Sends a tap on the settings screen's back control to the activity's onBackPressed, so it acts
 * like the system back key.
 */
package listeners;

import android.view.View;

import teltatra.myphotophonedialer.appdata.activity.SettingActivity;

public class SettingBackClickListener implements View.OnClickListener
{

    public final SettingActivity activity;

    public SettingBackClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
