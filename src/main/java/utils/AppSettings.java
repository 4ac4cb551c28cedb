/*
 * Gives every screen the same named SharedPreferences file, reached through the application
 * context, together with the key names and typed getters that carry the defaults. getInstance
 * builds a new wrapper on each call. All wrappers read and write that one file, so a value
 * committed through one wrapper is seen by the others.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

/**
 * The app's stored settings: one SharedPreferences file and the keys every screen reads and writes.
 */
public class AppSettings {

    public SharedPreferences preferences;
    public String firstRunKey = "first_run";
    public String fontKey = "font";
    public String levelKey = "level";
    public String alphaKey = "alpha";
    public String accentColorKey = "accent_color";
    public String primaryColorKey = "primary_color";
    public String themeKey = "theme";
    public String backgroundKey = "background";
    public String selectedBackgroundKey = "selected_background";
    public String clickSoundKey = "click_sound";

    public AppSettings(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("dialer_settings", Context.MODE_PRIVATE);
    }

    public static AppSettings getInstance(Context context) {
        return new AppSettings(context);
    }

    /**
     * The overlay alpha as text; "0.0", the alpha of level "0", when none is stored.
     */
    public String getAlpha() {
        // Callers parse this text as a float; the seek bar listener writes it as text together
        // with the level.
        return preferences.getString(alphaKey, "0.0");
    }

    /**
     * Both colors default to white when unset; the secondary color is read under accentColorKey.
     */
    public int getPrimaryColor() {
        return preferences.getInt(primaryColorKey, Color.WHITE);
    }

    public int getSecondaryColor() {
        return preferences.getInt(accentColorKey, Color.WHITE);
    }

    /**
     * The keys click by default.
     */
    public boolean isClickSoundEnabled() {
        return preferences.getBoolean(clickSoundKey, true);
    }

    /**
     * The stored background image as text, "" when none.
     */
    public String getBackground() {
        return preferences.getString(backgroundKey, "");
    }

    /**
     * Index 0 is the theme used until a theme is stored; ChangeThemeActivity writes the index as
     * an int.
     */
    public int getThemeIndex() {
        return preferences.getInt(themeKey, 0);
    }
}
