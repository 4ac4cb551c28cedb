/*
 * Builds the dialer keypad, keeps the digits typed in number, and repaints the keypad from
 * AppSettings each time the fragment resumes. Key ids, icon ids and label ids are parallel arrays
 * indexed like KEY_CHARS, so the key at index i types KEY_CHARS.charAt(i). The click sound is
 * created with the view and released when the view is destroyed. The call key fires ACTION_CALL
 * directly, which the platform carries out only while call permission is held.
 */
package fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import data.BackgroundImageUtil;
import teltatra.myphotophonedialer.R;
import utils.AppSettings;

/**
 * The dialpad tab: the keypad styled by the stored settings (as the settings preview shows it), the
 * number typed, a delete key and a call key that dials the number.
 */
public class DialpadFragment extends Fragment implements View.OnClickListener {
    /** Keys, their theme icons and their labels, in the order of KEY_CHARS. */
    public static final int[] KEY_IDS = {R.id.option1, R.id.option2, R.id.option3, R.id.option4,
            R.id.option5, R.id.option6, R.id.option7, R.id.option8, R.id.option9, R.id.optionStar,
            R.id.option0, R.id.optionHash};
    /**
     * Same order as KEY_IDS; applyTheme gives every entry the one theme icon.
     */
    public static final int[] ICON_IDS = {R.id.themeIcon1, R.id.themeIcon2, R.id.themeIcon3,
            R.id.themeIcon4, R.id.themeIcon5, R.id.themeIcon6, R.id.themeIcon7, R.id.themeIcon8,
            R.id.themeIcon9, R.id.themeIcon10, R.id.themeIcon11, R.id.themeIcon12};
    public static final int[] LABEL_IDS = {R.id.keypadLabel1, R.id.keypadLabel2, R.id.keypadLabel3,
            R.id.keypadLabel4, R.id.keypadLabel5, R.id.keypadLabel6, R.id.keypadLabel7,
            R.id.keypadLabel8, R.id.keypadLabel9, R.id.keypadLabel10, R.id.keypadLabel11,
            R.id.keypadLabel12};
    /**
     * Index 9 is "*" and index 11 is "#", matching optionStar and optionHash in KEY_IDS.
     */
    public static final String KEY_CHARS = "123456789*0#";

    public View rootView;
    public TextView numberView;
    public AppSettings settings;
    public MediaPlayer clickSound;
    /**
     * Starts empty and lives only as long as this fragment instance.
     */
    public String number = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dialpad, container, false);
        settings = AppSettings.getInstance(getActivity());
        numberView = (TextView) rootView.findViewById(R.id.dialed_number);
        for (int id : KEY_IDS) {
            rootView.findViewById(id).setOnClickListener(this);
        }
        rootView.findViewById(R.id.delete_button).setOnClickListener(this);
        rootView.findViewById(R.id.call_button).setOnClickListener(this);
        // One player is reused for every key press.
        clickSound = MediaPlayer.create(getActivity(), R.raw.keypad_tone_5);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paints the keypad when it first shows and again when the user returns, so settings
        // changed on another screen show here.
        applyTheme();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the create in onCreateView; each new view makes a fresh player.
        clickSound.release();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.delete_button) {
            if (!number.isEmpty()) {
                // Drops the last character, so "123" becomes "12". An empty number stays empty.
                number = number.substring(0, number.length() - 1);
            }
        } else if (id == R.id.call_button) {
            if (!number.isEmpty()) {
                // An empty number starts no call.
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
            }
            // Returns before setText because the display does not change.
            return;
        } else {
            // Linear search over the key ids. Pressing option0, at index 10, appends
            // KEY_CHARS.charAt(10), which is "0".
            for (int i = 0; i < KEY_IDS.length; i++) {
                if (KEY_IDS[i] == id) {
                    number += KEY_CHARS.charAt(i);
                    // Read on every press, so a change made on the settings screen takes effect at
                    // once.
                    if (settings.isClickSoundEnabled()) {
                        clickSound.start();
                    }
                }
            }
        }
        numberView.setText(number);
    }

    /** Shows the stored background, overlay colour and alpha, theme icons, label colour and font. */
    public void applyTheme() {
        String background = settings.getBackground();
        // Null or empty stored text falls back to the bundled background_1, the same default the
        // background grid ticks.
        Bitmap bitmap = (background == null || background.isEmpty())
                ? BitmapFactory.decodeResource(getResources(), R.drawable.background_1)
                : BackgroundImageUtil.stringToBitmap(background);
        ((ImageView) rootView.findViewById(R.id.keypadBackground)).setImageBitmap(bitmap);
        View overlay = rootView.findViewById(R.id.overlayView);
        overlay.setBackgroundColor(settings.getPrimaryColor());
        // The stored alpha is text parsed to a float; "0.5" gives a half-transparent overlay.
        overlay.setAlpha(Float.parseFloat(settings.getAlpha()));
        Typeface font = null;
        try {
            font = Typeface.createFromAsset(getActivity().getAssets(),
                    "fonts/" + settings.preferences.getString(settings.fontKey, "font1.ttf"));
        } catch (Exception ex) {
            // A missing font file leaves the labels in their current typeface.
            ex.printStackTrace();
        }
        // The theme index must lie within themeIcons, or this lookup throws.
        int icon = BackgroundImageUtil.themeIcons[settings.getThemeIndex()];
        int labelColor = settings.getSecondaryColor();
        // One pass over the parallel arrays sets the icon, the label colour and, when a font
        // loaded, the typeface for each of the twelve keys.
        for (int i = 0; i < KEY_IDS.length; i++) {
            ((ImageView) rootView.findViewById(ICON_IDS[i])).setImageResource(icon);
            TextView label = (TextView) rootView.findViewById(LABEL_IDS[i]);
            label.setTextColor(labelColor);
            if (font != null) {
                label.setTypeface(font);
            }
        }
    }
}
