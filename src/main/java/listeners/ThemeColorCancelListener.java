/*
 * A stateless dialog-button listener: its constructor takes a ThemeColorDialogAnimListener but
 * keeps nothing from it, and onClick ignores its arguments.
 */
package listeners;

import android.content.DialogInterface;

/**
 * Cancel does nothing here, so the primary color stays unchanged.
 */
public class ThemeColorCancelListener implements DialogInterface.OnClickListener {

    public ThemeColorCancelListener(ThemeColorDialogAnimListener parent) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
