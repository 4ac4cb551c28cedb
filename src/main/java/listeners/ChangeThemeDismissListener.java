/*
 * Closes the dialog on whichever button is pressed; the activity passed in is not stored.
 */
package listeners;

import android.content.DialogInterface;

import teltatra.myphotophonedialer.appdata.activity.ChangeThemeActivity;

public class ChangeThemeDismissListener implements DialogInterface.OnClickListener {

    public ChangeThemeDismissListener(ChangeThemeActivity activity) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
