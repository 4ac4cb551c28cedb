/*
 * Robolectric tests of the home screen and the add-widget preview. Each of the four home buttons
 * must start its screen only after 500 ms, and each click must run the splash interstitial's close
 * callback once while an ad is loaded; back returns to FirstActivity. SplashActivity is built
 * first so that its static interstitialAd exists before the home screen uses it. The second test
 * opens the third thumbnail's preview dialog and pinches it with events built by touch(), reading
 * the zoom back with scale().
 */
package teltatra.myphotophonedialer.appdata;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.google.android.gms.ads.AdListener;
import teltatra.myphotophonedialer.R;
import teltatra.myphotophonedialer.appdata.activity.*;
import teltatra.myphotophonedialer.appdata.utility.TouchImageView;
import teltatra.myphotophonedialer.splashexit.activity.*;

/** Home buttons and back; the add-widget preview that zooms with a pinch. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void buttonsOpenScreensWhenAnimationEnds() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // An array, so that the anonymous listener can change a counter it captures.
        int[] shown = {0};
        SplashActivity.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                shown[0]++;
            }
        });
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        View[] buttons = {home.firstButton, home.secondButton, home.thirdButton, home.fourthButton};
        Class<?>[] screens = {DialpadActivity.class, ContactActivity.class, SettingActivity.class,
                AddWidgetActivity.class};
        for (int i = 0; i < 4; i++) {
            SplashActivity.interstitialAd.loaded = i < 3; // the last one finds no ad loaded
            buttons[i].performClick();
            // Nothing starts at once; the next screen waits for a delayed post on the main looper.
            assertNull(shadowOf(home).getNextStartedActivity());
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
            assertEquals(screens[i].getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            // The counter is expected to follow 1, 2, 3, 3: the first three clicks find an ad
            // loaded and close it once each, and the fourth adds nothing.
            assertEquals(Math.min(i + 1, 3), shown[0]);
        }
        // Back from home must open the menu, FirstActivity, rather than simply finishing.
        home.onBackPressed();
        assertEquals(FirstActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Builds an event with one pointer per x value, with ids 0, 1, and so on, all at y 200. Every
     * pointer sits on the same row, so the gap between the fingers is just the difference of their
     * x values.
     */
    static MotionEvent touch(int action, float... xs) {
        MotionEvent.PointerProperties[] p = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] c = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            p[i] = new MotionEvent.PointerProperties();
            p[i].id = i;
            c[i] = new MotionEvent.PointerCoords();
            c[i].x = xs[i];
            c[i].y = 200;
        }
        // The arguments after the coordinates are meta state 0, button state 0, x and y precision
        // 1, then device id, edge flags, source and flags all 0.
        return MotionEvent.obtain(0, 0, action, xs.length, p, c, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    static float scale(TouchImageView view) {
        float[] v = new float[9];
        view.getImageMatrix().getValues(v);
        // Reads only the x scale, taking the preview's zoom to be the same on both axes.
        return v[Matrix.MSCALE_X];
    }

    @Test
    public void thumbnailPreviewZoomsWithPinch() {
        AddWidgetActivity activity = Robolectric.buildActivity(AddWidgetActivity.class).setup().get();
        activity.thumbnailThree.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Lets the posted layout run, so the preview is fitted before its starting scale is read.
        shadowOf(getMainLooper()).idle();
        TouchImageView preview = dialog.findViewById(R.id.preview);
        assertEquals(R.drawable.i3, shadowOf(activity.selectedBitmap).getCreatedFromResId());
        assertSame(activity.selectedBitmap, ((BitmapDrawable) preview.getDrawable()).getBitmap());
        float fitted = scale(preview);
        preview.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 120));
        // The pointer index goes into bits 8 and up of the action, so 1 << 8 marks the second
        // finger going down, 80 px from the first.
        preview.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | 1 << 8, 120, 200));
        preview.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 40, 280));
        preview.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 10, 310));
        // 1.25 is 300 / 240, the change of the second move alone. The first move, which widens the
        // gap from 80 to 240, must leave the scale unchanged, or the result would be larger.
        assertEquals(fitted * 1.25f, scale(preview), 0.01f);
    }
}
