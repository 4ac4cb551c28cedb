/*
 * Closes the dialog it was built with when the attached view is tapped; the parent argument is not
 * kept.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

public class DialogDismissClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissClickListener(FontDialogAnimListener parent, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
