/*
 * Sends a tap on the change-background screen's back control to the activity's onBackPressed, so
 * it acts like the system back key.
 */
package listeners;

import android.view.View;

import teltatra.myphotophonedialer.appdata.activity.ChangeBackgroundActivity;

public class ChangeBackgroundBackClickListener implements View.OnClickListener
{

    public final ChangeBackgroundActivity activity;

    public ChangeBackgroundBackClickListener(ChangeBackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
