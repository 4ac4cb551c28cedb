/*
 * Sends a tap on the contact details screen's back control to the activity's onBackPressed, so it
 * acts like the system back key.
 */
package listeners;

import android.view.View;

import teltatra.myphotophonedialer.appdata.activity.ContactDetailsActivity;

public class ContactDetailsBackClickListener implements View.OnClickListener
{

    public final ContactDetailsActivity activity;

    public ContactDetailsBackClickListener(ContactDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
