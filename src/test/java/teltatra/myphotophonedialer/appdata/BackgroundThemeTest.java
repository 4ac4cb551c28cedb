/*
 * Drives the settings, background grid, crop and theme screens under Robolectric, moving between
 * screens by building the activity that each started intent names. Helpers idle the main looper,
 * tap grid cells, press dialog buttons and read a cell's selected mark. The tests check the stored
 * background's size and pixels, and the stored selection and marks once results come back. They
 * also check that a theme is offered only after a purchase and is stored only on yes.
 */
package teltatra.myphotophonedialer.appdata;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.*;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import java.io.*;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import data.BackgroundImageUtil;
import store.StoreBilling;
import teltatra.myphotophonedialer.R;
import teltatra.myphotophonedialer.appdata.activity.*;
import teltatra.myphotophonedialer.splashexit.activity.SplashActivity;
import utils.AppSettings;

/** Bundled or picked backgrounds through the crop screen; themes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundThemeTest {
    static void idle() {
        // Two seconds of looper time lets delayed posts, such as the end of an animation, run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static <T extends Activity> T start(Activity from, Class<T> c) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup().get();
    }

    static void tap(RecyclerView grid, int position) {
        idle();
        // findViewHolderForAdapterPosition returns null for a cell that is not laid out, so idling
        // first lets the grid lay out.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Clicks a button of the latest dialog, for example AlertDialog.BUTTON_POSITIVE, then idles so
     * its handler runs.
     */
    static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    static boolean marked(RecyclerView grid, int position) {
        idle();
        // isShown holds only when the mark and all of its ancestors are visible.
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.selected_mark).isShown();
    }

    /** Decodes at once, presses save, lets its animation end; gives the crop's intent. */
    static Intent cropAndSave(Activity from, int rotateButton) {
        // Makes AsyncTasks run on the calling thread, so the picture is decoded during setup and
        // the following idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Intent i = shadowOf(from).getNextStartedActivity();
        SampleCropActivity crop = Robolectric.buildActivity(SampleCropActivity.class, i).setup().get();
        idle();
        // 0 means no rotation; any other value names the button to click before saving.
        if (rotateButton != 0) crop.findViewById(rotateButton).performClick();
        crop.saveButton.performClick();
        idle();
        // Save must finish the crop screen with RESULT_OK; the intent is returned so the caller
        // can hand that result back.
        assertTrue(crop.isFinishing() && shadowOf(crop).getResultCode() == Activity.RESULT_OK);
        return i;
    }

    @Test
    public void bundledBackgroundIsCroppedStoredAndShown() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        ActivityController<SettingActivity> sc = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = sc.get();
        settings.optionRowOne.performClick();
        idle();
        ChangeBackgroundActivity grid = start(settings, ChangeBackgroundActivity.class);
        // Cell 1 starts out marked as the selected background.
        assertTrue(marked(grid.gridView, 1));
        tap(grid.gridView, 2);
        Intent crop = cropAndSave(grid, 0);
        AppSettings prefs = AppSettings.getInstance(grid);
        Bitmap stored = BackgroundImageUtil.stringToBitmap(prefs.getBackground());
        // Only the pixel count is checked, so any crop with 2880 pixels passes, such as 60 x 48.
        assertEquals(60 * 48, stored.getWidth() * stored.getHeight());

        // Feeds the crop's OK result back to the grid, which stores the tapped position as text
        // and finishes.
        shadowOf(grid).receiveResult(crop, Activity.RESULT_OK, new Intent());
        assertEquals("2", prefs.preferences.getString(prefs.selectedBackgroundKey, null));
        assertTrue(grid.isFinishing() && marked(grid.gridView, 2) && !marked(grid.gridView, 1));

        // Resuming makes the settings screen show the stored background again; a height of 48
        // matches the crop.
        sc.pause().resume();
        assertEquals(48, settings.backgroundImageView.getDrawable().getIntrinsicHeight());
    }

    @Test
    public void galleryPickRotatedLeftGivesA16To13CropAndOk() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The picked picture: 52 x 96, red top, blue bottom.
        Bitmap picked = Bitmap.createBitmap(52, 96, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        new Canvas(picked).drawRect(0, 0, 52, 48, red);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picked.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Any content uri works here, because the resolver shadow serves the PNG bytes registered
        // for it.
        Uri uri = Uri.parse("content://media/external/images/7");
        ChangeBackgroundActivity grid = Robolectric.buildActivity(ChangeBackgroundActivity.class).setup().get();
        shadowOf(grid.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));

        tap(grid.gridView, 0);
        // Cell 0 starts a gallery pick for a result instead of the crop screen.
        Intent pick = shadowOf(grid).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returning the uri as the pick's data sends the grid on to the crop screen.
        shadowOf(grid).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        Intent crop = cropAndSave(grid, R.id.rotate_left_button);
        // Turned left: 96 x 52 with red on the left; its centred 16:13 part is 64 x 52.
        Bitmap out = BackgroundImageUtil.stringToBitmap(AppSettings.getInstance(grid).getBackground());
        assertEquals("64x52", out.getWidth() + "x" + out.getHeight());
        // The crop starts at x = (96 - 64) / 2 = 16, so the red-blue edge at x 48 lands at x 32.
        // That makes x 2 red and x 61 blue.
        assertEquals(Color.RED, out.getPixel(2, 26));
        assertEquals(Color.BLUE, out.getPixel(61, 26));

        shadowOf(grid).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The grid passes the crop's OK on as its own result and finishes.
        assertTrue(grid.isFinishing() && shadowOf(grid).getResultCode() == Activity.RESULT_OK);
    }

    @Test
    public void themeNeedsThePurchaseThenYesStoresAndNoKeeps() {
        ActivityController<SettingActivity> sc = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = sc.get();
        settings.optionRowTwo.performClick();
        ChangeThemeActivity themes = start(settings, ChangeThemeActivity.class);
        AppSettings prefs = AppSettings.getInstance(themes);
        tap(themes.gridView, 2);
        assertNull(ShadowDialog.getLatestDialog());

        // A purchase is set up before each tap that must reach the confirm dialog.
        StoreBilling.setNextPurchaseForTest();
        tap(themes.gridView, 2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Apply theme?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        press(AlertDialog.BUTTON_NEGATIVE);
        // No leaves the dialog closed and the screen open, and stores no theme key at all.
        assertFalse(dialog.isShowing() || themes.isFinishing() || prefs.preferences.contains(prefs.themeKey));

        StoreBilling.setNextPurchaseForTest();
        tap(themes.gridView, 3);
        press(AlertDialog.BUTTON_POSITIVE);
        // Yes stores cell 3 as theme index 3 and finishes the theme screen.
        assertEquals(3, prefs.getThemeIndex());
        assertTrue(themes.isFinishing() && marked(themes.gridView, 3));
        sc.pause().resume();
        // After resume, the settings icon for index 3 is theme_icon_4, one more than the index.
        assertEquals(R.drawable.theme_icon_4, shadowOf(settings.themeIcon1.getDrawable()).getCreatedFromResId());
    }
}
