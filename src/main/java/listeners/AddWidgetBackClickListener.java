/*
 * Sends a tap on the add-widget screen's back control to the activity's onBackPressed, so it acts
 * like the system back key.
 */
package listeners;

import android.view.View;

import teltatra.myphotophonedialer.appdata.activity.AddWidgetActivity;

public class AddWidgetBackClickListener implements View.OnClickListener
{

    public final AddWidgetActivity activity;

    public AddWidgetBackClickListener(AddWidgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
