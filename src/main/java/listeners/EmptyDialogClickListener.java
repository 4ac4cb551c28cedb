/*
 * Cancel button handler for the accent color picker that does nothing when pressed; the parent is
 * not kept.
 */
package listeners;

import android.content.DialogInterface;

public class EmptyDialogClickListener implements DialogInterface.OnClickListener {

    public EmptyDialogClickListener(AccentColorDialogAnimListener parent) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
