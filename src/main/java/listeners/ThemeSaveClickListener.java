/*
 * Saves the activity's selected theme index to preferences when the dialog's button is pressed,
 * refreshes the theme list and closes the screen.
 */
package listeners;

import android.content.DialogInterface;

import utils.AppSettings;
import teltatra.myphotophonedialer.appdata.activity.ChangeThemeActivity;

public class ThemeSaveClickListener implements DialogInterface.OnClickListener {

    public final ChangeThemeActivity activity;

    public ThemeSaveClickListener(ChangeThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Save selected theme on shared preference
        AppSettings preferenceStore = activity.preferenceStore;
        int selectedTheme = activity.selectedTheme;
        // Stores selectedTheme as read from the activity at the moment of the click.
        preferenceStore.preferences.edit().putInt(preferenceStore.themeKey, selectedTheme).commit();
        // The list is refreshed before finish() closes the activity.
        ChangeThemeActivity.getAdapter(activity).notifyDataSetChanged();
        activity.finish();
    }
}
