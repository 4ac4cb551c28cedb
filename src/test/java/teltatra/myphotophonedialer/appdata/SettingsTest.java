/*
 * Robolectric tests of the settings screen, run with native graphics so that bitmaps, pixels and
 * text widths are real. A stored look must show when the screen opens, and the click sound must
 * follow a stored switch. The level seek bar sets the overlay's alpha, and the colour dialogs
 * store a colour on OK and keep the old one on Cancel. The font grid stores and applies its
 * choice, back leads home, and the first run shows the defaults. open() sets c, a and s for each
 * test; edit() writes preferences before the screen exists; find, tap and pick drive the colour
 * dialog through its views and touch events.
 */
package teltatra.myphotophonedialer.appdata;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import com.flask.colorpicker.ColorPickerView;
import data.BackgroundImageUtil;
import teltatra.myphotophonedialer.R;
import teltatra.myphotophonedialer.appdata.activity.HomeActivity;
import teltatra.myphotophonedialer.appdata.activity.SettingActivity;
import teltatra.myphotophonedialer.appdata.utility.AspectRatioImageView;
import utils.AppSettings;

/** The settings screen, from SettingActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {
    /**
     * Reassigned by every open(), so after a second open these fields point at the newer screen.
     */
    ActivityController<SettingActivity> c;
    SettingActivity a;
    AppSettings s;

    @Before
    public void setUp() {
        // ShadowMediaPlayer rejects a data source it has no MediaInfo for; this gives every source
        // 100 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    SettingActivity open() {
        c = Robolectric.buildActivity(SettingActivity.class).setup().visible();
        a = c.get();
        s = a.settings;
        return a;
    }

    SharedPreferences.Editor edit() {
        // Takes AppSettings from the application rather than from a screen, so the keys are known
        // before open() runs.
        s = AppSettings.getInstance(RuntimeEnvironment.getApplication());
        return s.preferences.edit();
    }

    static void idle() {
        // Two seconds of looper time run the delayed posts, such as showing a dialog, before the
        // test looks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * A depth-first search that checks v itself first and returns the first match in child order,
     * or null if no view matches.
     */
    static <T> T find(View v, Class<T> c) {
        if (c.isInstance(v)) return c.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), c);
            if (t != null) return t;
        }
        return null;
    }

    /**
     * A down and an up at the same point, 50 ms apart, form a tap rather than a drag.
     */
    static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Clicks a colour row, touches the picker at (fx, fy) of its size and presses a button. */
    void pick(View row, float fx, float fy, int button) {
        row.performClick();
        // The dialog only shows after posted work has run.
        idle();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        ColorPickerView picker = find(d.getWindow().getDecorView(), ColorPickerView.class);
        // The touch is placed as a fraction of the picker's size. With the stub picker, (0.95,
        // 0.5) is right of the centre at 0 degrees, so sector 0 gives hue 0, red. (0.5, 0.95) is
        // straight below the centre at 90 degrees.
        tap(picker, picker.getWidth() * fx, picker.getHeight() * fy);
        d.getButton(button).performClick();
        idle();
    }

    /**
     * The label's paint is copied, so the size matches and the label itself is left alone. Two
     * Typeface objects can't be compared directly, so the width of a fixed string stands as the
     * font's fingerprint.
     */
    static float width(TextView label, Typeface font) {
        Paint p = new Paint(label.getPaint());
        p.setTypeface(font);
        return p.measureText("0123456789*#Mil");
    }

    float fontWidth(String name) {
        // Fonts are read from the assets' fonts folder by the stored file name.
        return width(a.keypadLabel1, Typeface.createFromAsset(a.getAssets(), "fonts/" + name));
    }

    int overlayColor() {
        return ((ColorDrawable) a.overlayView.getBackground()).getColor();
    }

    @Test
    public void keypadPreviewDialsAndShowsStoredLook() {
        // A 30 by 20 red bitmap, stored as text through bitmapToString, so the test can check that
        // it decodes back to the same size and colour.
        Bitmap red = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        int lastTheme = BackgroundImageUtil.themes.length - 1;
        // Stores the last theme index, which checks the upper end of the themes array, and a font
        // name with an upper-case extension.
        edit()
                .putString(s.backgroundKey, BackgroundImageUtil.bitmapToString(red))
                .putInt(s.primaryColorKey, Color.BLUE).putString(s.levelKey, "5").putString(s.alphaKey, "0.5")
                .putInt(s.themeKey, lastTheme).putInt(s.accentColorKey, Color.YELLOW)
                .putString(s.fontKey, "font3.TTF").commit();
        open();
        Bitmap shown = ((BitmapDrawable) a.backgroundImageView.getDrawable()).getBitmap();
        assertEquals(30, shown.getWidth());
        assertEquals(20, shown.getHeight());
        // The centre pixel shows that the content, not only the size, survived the round trip.
        assertEquals(Color.RED, shown.getPixel(15, 10));
        assertEquals(Color.BLUE, overlayColor());
        assertEquals(0.5f, a.overlayView.getAlpha(), 0.001);
        assertEquals(BackgroundImageUtil.themeIcons[lastTheme],
                shadowOf(a.themeIcon12.getDrawable()).getCreatedFromResId());
        assertEquals(Color.YELLOW, a.keypadLabel10.getCurrentTextColor());
        assertEquals(fontWidth("font3.TTF"), width(a.keypadLabel12, a.keypadLabel12.getTypeface()), 0.01);
        // Checks that font3 differs from the default font1; otherwise the width check above would
        // prove nothing.
        assertNotEquals(fontWidth("font1.ttf"), fontWidth("font3.TTF"), 0.01);

        // The sound is prepared when the screen opens and is only started by a key press.
        assertEquals(State.PREPARED, shadowOf(a.clickSound).getState());
        for (int id : new int[]{R.id.option1, R.id.option2, R.id.optionHash}) a.findViewById(id).performClick();
        // optionHash adds '#', so the presses spell "12#".
        assertEquals("12#", a.dialedNumber);
        assertEquals(State.STARTED, shadowOf(a.clickSound).getState());
    }

    @Test
    public void clickSoundChoiceIsStoredAndObeyed() {
        // Clicking this row turns the switch off and stores false, where the default read in
        // firstRunShowsDefaults is on.
        open().optionRowThree.performClick();
        assertFalse(a.toggleSwitch.isChecked());
        assertFalse(s.preferences.getBoolean(s.clickSoundKey, true));
        // With the sound off, a press must leave the player PREPARED and not start it.
        a.findViewById(R.id.option5).performClick();
        assertEquals(State.PREPARED, shadowOf(a.clickSound).getState());
        a.toggleSwitch.performClick();
        assertTrue(s.preferences.getBoolean(s.clickSoundKey, false));
        a.findViewById(R.id.option5).performClick();
        assertEquals(State.STARTED, shadowOf(a.clickSound).getState());
        // Both presses dialed a 5, so a press still adds its digit while the sound is off.
        assertEquals("55", a.dialedNumber);
        // Tearing the screen down must release the player, which leaves it in END.
        c.pause().stop().destroy();
        assertEquals(State.END, shadowOf(a.clickSound).getState());
    }

    @Test
    public void levelStoresLevelAndAlpha() {
        // Level 7 is stored as the string "7", and the alpha becomes 7 / 10 = 0.7, both stored and
        // applied to the overlay.
        open().levelSeekBar.setProgress(7);
        assertEquals("7", s.preferences.getString(s.levelKey, null));
        assertEquals(0.7f, Float.parseFloat(s.getAlpha()), 0.001);
        assertEquals(0.7f, a.overlayView.getAlpha(), 0.001);
        // A fresh screen must read the stored level back into the seek bar and the overlay.
        assertEquals(7, open().levelSeekBar.getProgress());
        assertEquals(0.7f, a.overlayView.getAlpha(), 0.001);
    }

    @Test
    public void keypadColourOkStoresAndRepaintsCancelKeeps() {
        open();
        // A tap at the right edge picks red. OK must store it and repaint both the overlay and the
        // swatch.
        pick(a.optionRowFour, 0.95f, 0.5f, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Color.RED, s.getPrimaryColor());
        assertEquals(Color.RED, overlayColor());
        assertEquals(Color.RED, ((ColorDrawable) a.primaryColorView.getBackground()).getColor());
        // The bottom tap picks a different hue, but Cancel must leave the stored red and the
        // overlay alone.
        pick(a.optionRowFour, 0.5f, 0.95f, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Color.RED, s.getPrimaryColor());
        assertEquals(Color.RED, overlayColor());
    }

    @Test
    public void labelColourOkStoresAndAppliesCancelKeeps() {
        SettingActivity older = open();
        open(); // a second visit must not take over the older screen's labels
        // The hue is 90 degrees. The stub picker gives this at the bottom tap only when 360 * i /
        // density = 90 for the touched sector i; with density 12, for example, that is sector 3.
        int green = Color.HSVToColor(new float[]{90, 1, 1});
        // The dialog is opened from the older screen, so the colour must reach that screen's
        // labels even though a newer screen exists.
        pick(older.optionRowFive, 0.5f, 0.95f, DialogInterface.BUTTON_POSITIVE);
        assertEquals(green, s.getSecondaryColor());
        assertEquals(green, ((TextView) older.findViewById(R.id.keypadLabel11)).getCurrentTextColor());
        assertEquals(green, ((ColorDrawable) older.secondaryColorView.getBackground()).getColor());
        pick(older.optionRowFive, 0.95f, 0.5f, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(green, s.getSecondaryColor());
        // A different label, keypadLabel1, also shows green, so the colour applies to every keypad
        // label and not only one.
        assertEquals(green, ((TextView) older.findViewById(R.id.keypadLabel1)).getCurrentTextColor());
    }

    @Test
    public void fontGridTapStoresAndAppliesButtonCloses() {
        open().optionRowSix.performClick();
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        // Cell 2 is found through the layout manager after idle() has laid the grid out.
        View cell = a.fontRecycler.getLayoutManager().findViewByPosition(2);
        // The tap goes through the RecyclerView at the centre of the cell, given in the list's own
        // coordinates. The test expects that cell to be font2.ttf and the tap to close the dialog.
        tap(a.fontRecycler, cell.getX() + cell.getWidth() / 2f, cell.getY() + cell.getHeight() / 2f);
        assertFalse(d.isShowing());
        assertEquals("font2.ttf", s.preferences.getString(s.fontKey, null));
        assertEquals(fontWidth("font2.ttf"), width(a.keypadLabel7, a.keypadLabel7.getTypeface()), 0.01);
        assertNotEquals(fontWidth("font1.ttf"), fontWidth("font2.ttf"), 0.01);

        // On a second visit nothing is chosen; actionButton alone must close the dialog.
        a.optionRowSix.performClick();
        idle();
        d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        a.actionButton.performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void backOpensHome() {
        // The on-screen back button and the system back must both start HomeActivity.
        open().backButton.performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.onBackPressed();
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** First run: nothing stored; the defaults must parse and index, and background_1 shows. */
    @Test
    public void firstRunShowsDefaults() {
        // With nothing stored, each default must parse and index. The default background is 60 px
        // wide, and the other values are alpha 0, level 0, sound on, white labels, theme 0 and
        // font1.
        open();
        Bitmap shown = ((BitmapDrawable) a.backgroundImageView.getDrawable()).getBitmap();
        assertEquals(60, shown.getWidth());
        assertEquals(0f, a.overlayView.getAlpha(), 0);
        assertEquals(0, a.levelSeekBar.getProgress());
        assertTrue(a.toggleSwitch.isChecked());
        assertEquals(Color.WHITE, a.keypadLabel1.getCurrentTextColor());
        assertEquals(BackgroundImageUtil.themeIcons[0], shadowOf(a.themeIcon1.getDrawable()).getCreatedFromResId());
        assertEquals(fontWidth("font1.ttf"), width(a.keypadLabel1, a.keypadLabel1.getTypeface()), 0.01);
    }

    /** The keypad photo is measured before an image is set, or with one of no size. */
    @Test
    public void keypadPhotoMeasuresWithoutAnImage() {
        // Built straight from a context rather than a layout, so it starts with no drawable at
        // all.
        AspectRatioImageView photo = new AspectRatioImageView(open());
        // The first pass measures with no image. The second measures after a ColorDrawable, which
        // has no intrinsic size. Both must keep the exact width of 300 and never give a negative
        // height.
        for (int pass = 0; pass < 2; pass++) {
            photo.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
            assertEquals(300, photo.getMeasuredWidth());
            assertTrue(photo.getMeasuredHeight() >= 0);
            photo.setImageDrawable(new ColorDrawable(Color.RED));
        }
    }
}
