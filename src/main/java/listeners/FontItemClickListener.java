/*
 * Applies a font picked in the font grid: logs the chosen file, saves it in preferences, sets it
 * as the activity's font name, reapplies the font and closes the dialog.
 */
package listeners;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import utils.AppSettings;
import utils.ItemClickTouchListener;

public class FontItemClickListener implements ItemClickTouchListener.ItemClickListener {

    public final FontDialogAnimListener parent;
    public final Dialog dialog;

    public FontItemClickListener(FontDialogAnimListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Any exception, such as a position outside fontFiles, is printed and skips dismiss(), so
        // the dialog stays open.
        try {
            Log.e("-----font", "" + parent.parent.activity.fontFiles[position]);
            // Update Default Font style
            AppSettings settings = parent.parent.activity.settings;
            // The preference is committed before applyFont runs, and the same fontFiles entry is
            // used for both.
            settings.preferences.edit().putString(settings.fontKey, parent.parent.activity.fontFiles[position]).commit();
            parent.parent.activity.fontName = parent.parent.activity.fontFiles[position];
            parent.parent.activity.applyFont();
            dialog.dismiss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
