/*
 * Dialog button handler that closes FirstActivity together with the activities below it that share
 * its affinity.
 */
package listener;

import android.content.DialogInterface;

import teltatra.myphotophonedialer.splashexit.activity.FirstActivity;

/**
 * "Remind me later" in the back dialog: leaves the app.
 */
public class RemindLaterListener implements DialogInterface.OnClickListener {

    public final FirstActivity activity;

    public RemindLaterListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // finishAffinity rather than finish, so no earlier screen of the app remains to go back
        // to.
        activity.finishAffinity();
    }
}
