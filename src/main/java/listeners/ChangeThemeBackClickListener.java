/*
 * Sends a tap on the change-theme screen's back control to the activity's onBackPressed, so it
 * acts like the system back key.
 */
package listeners;

import android.view.View;

import teltatra.myphotophonedialer.appdata.activity.ChangeThemeActivity;

public class ChangeThemeBackClickListener implements View.OnClickListener
{

    public final ChangeThemeActivity activity;

    public ChangeThemeBackClickListener(ChangeThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
