/*
 * Sends a tap on the contacts screen's back control to the activity's onBackPressed, so it acts
 * like the system back key.
 */
package listeners;

import android.view.View;

import teltatra.myphotophonedialer.appdata.activity.ContactActivity;

public class ContactBackClickListener implements View.OnClickListener
{

    public final ContactActivity activity;

    public ContactBackClickListener(ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
