/*
 * Dialog button handler that hands off to FirstActivity.rateApp, whichever dialog and button fired
 * it.
 */
package listener;

import android.content.DialogInterface;

import teltatra.myphotophonedialer.splashexit.activity.FirstActivity;

/**
 * "Rate" in the back dialog: opens the app's store page.
 */
public class RateDialogListener implements DialogInterface.OnClickListener {

    public final FirstActivity activity;

    public RateDialogListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.rateApp();
    }
}
