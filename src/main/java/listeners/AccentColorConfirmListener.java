/*
 * Runs when OK is pressed in the accent color picker: stores the chosen color in preferences, then
 * updates the activity's secondary color, its swatch and the text color.
 */
package listeners;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

import utils.AppSettings;

public class AccentColorConfirmListener implements ColorPickerClickListener {

    public final AccentColorDialogAnimListener parent;

    public AccentColorConfirmListener(AccentColorDialogAnimListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int selectedColor, Integer[] allColors) {
        // Save selected accent color to shared preference
        AppSettings settings = parent.parent.activity.settings;
        // commit() writes the preference synchronously on this thread before any view is updated.
        settings.preferences.edit().putInt(settings.accentColorKey, selectedColor).commit();

        // Update Default Accent Color
        parent.parent.activity.secondaryColor = selectedColor;
        parent.parent.activity.secondaryColorView.setBackgroundColor(parent.parent.activity.secondaryColor);

        parent.parent.activity.applyTextColor();
    }
}
