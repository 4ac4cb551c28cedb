/*
 * Runs when OK is pressed in the theme color picker: stores the chosen color as the primary color
 * preference, then updates the activity's primary color field and paints both its swatch and its
 * overlay with it.
 */
package listeners;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

import utils.AppSettings;

public class ThemeColorSelectListener implements ColorPickerClickListener {

    public final ThemeColorDialogAnimListener parent;

    public ThemeColorSelectListener(ThemeColorDialogAnimListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int selectedColor, Integer[] allColors) {
        // Update Default Primary Color
        AppSettings settings = parent.parent.activity.settings;
        // commit() writes the preference synchronously before the views change.
        settings.preferences.edit().putInt(settings.primaryColorKey, selectedColor).commit();
        parent.parent.activity.primaryColor = selectedColor;
        parent.parent.activity.primaryColorView.setBackgroundColor(parent.parent.activity.primaryColor);
        parent.parent.activity.overlayView.setBackgroundColor(parent.parent.activity.primaryColor);
    }
}
