/*
 * Robolectric tests of the dialpad screen. Key presses build the dialed number, and the call
 * button fires a CALL intent only once a number exists. Stored AppSettings values style the
 * overlay, theme icons, label colour and font when the screen opens, and again on resume. The
 * contacts tab opens a contact's details, and each home-screen widget's click starts the dialpad.
 * setUp must give the media player its info and fill the contacts before any activity is built;
 * each test then builds its own activity through dialpad().
 */
package teltatra.myphotophonedialer.appdata;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import data.BackgroundImageUtil;
import fragments.DialpadFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import teltatra.myphotophonedialer.R;
import teltatra.myphotophonedialer.appdata.activity.ContactDetailsActivity;
import teltatra.myphotophonedialer.appdata.activity.DialpadActivity;
import teltatra.myphotophonedialer.appdata.activity.HomeActivity;
import teltatra.myphotophonedialer.appdata.widget.DialpadWidget;
import utils.AppSettings;

/** The dialpad tab, the contacts tab and the home-screen widget. */
@RunWith(RobolectricTestRunner.class)
public class DialpadTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // ShadowMediaPlayer needs a MediaInfo for every data source, or it rejects the click
        // sound's source. Here any source gets a 100 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // Reuses ContactsTest's setup. contactsTabListsAndOpensDetails relies on it leaving at
        // least two contacts, with Bob at position 1.
        new ContactsTest().givePhones();
    }

    private ActivityController<DialpadActivity> dialpad() {
        // setup() takes the activity through create, start, postCreate and resume and makes it
        // visible, so views are laid out and clickable.
        return Robolectric.buildActivity(DialpadActivity.class).setup();
    }

    @Test
    public void keysDeleteCallAndUp() {
        ActivityController<DialpadActivity> controller = dialpad();
        DialpadActivity pad = controller.get();
        assertEquals("Dialpad", pad.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Contacts", pad.tabLayout.getTabAt(1).getText().toString());
        // With nothing dialed, the call button must start no activity at all.
        pad.findViewById(R.id.call_button).performClick();
        assertNull(shadowOf(pad).getNextStartedActivity());
        // Presses 1, 2 and 3 and then delete, which drops the last digit: "123" becomes "12".
        for (int id : new int[]{R.id.option1, R.id.option2, R.id.option3, R.id.delete_button}) {
            pad.findViewById(id).performClick();
        }
        assertEquals("12", ((TextView) pad.findViewById(R.id.dialed_number)).getText().toString());
        pad.findViewById(R.id.call_button).performClick();
        // The dialed digits become a tel: URI on an ACTION_CALL intent, so the call needs the
        // CALL_PHONE permission that ContactsTest grants.
        Intent call = shadowOf(pad).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:12", call.getDataString());
        // Up: the system, not Robolectric, starts the manifest parent.
        assertTrue(shadowOf(pad).clickMenuItem(android.R.id.home));
        // Only the resolved parent intent is checked, because the shadow records no started
        // activity for Up.
        assertEquals(HomeActivity.class.getName(), pad.getSupportParentActivityIntent().getComponent().getClassName());
        // The fragment's player is taken from tab 0 of the pager adapter before the activity is
        // torn down, so its state can be read afterwards.
        MediaPlayer click = ((DialpadFragment) ((DialpadActivity.TabPagerAdapter) pad.viewPager.getAdapter()).getItem(0)).clickSound;
        // Destroying the screen must release the click sound; END is the player's state after
        // release().
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(click).getState());
    }

    @Test
    public void storedSettingsStyleTheKeypadOnShowAndResume() {
        AppSettings s = AppSettings.getInstance(app);
        // commit() writes at once, so the values are stored before the activity reads them. Alpha
        // is stored as a string and the theme as an index, here 2.
        s.preferences.edit().putInt(s.primaryColorKey, Color.RED).putString(s.alphaKey, "0.4")
                .putInt(s.themeKey, 2).putInt(s.accentColorKey, Color.BLUE).putString(s.fontKey, "font2.ttf").commit();
        ActivityController<DialpadActivity> controller = dialpad();
        DialpadActivity pad = controller.get();
        ImageView overlay = pad.findViewById(R.id.overlayView);
        assertEquals(Color.RED, ((ColorDrawable) overlay.getBackground()).getColor());
        assertEquals(0.4f, overlay.getAlpha(), 0.001f);
        ImageView icon = pad.findViewById(R.id.themeIcon12);
        // The icon must come from the drawable listed at themeIcons[2].
        assertEquals(BackgroundImageUtil.themeIcons[2], shadowOf(icon.getDrawable()).getCreatedFromResId());
        TextView label = pad.findViewById(R.id.keypadLabel11);
        assertEquals(Color.BLUE, label.getCurrentTextColor());
        // A plain TextView carries the default typeface, so a different one shows that font2.ttf
        // was applied.
        assertNotEquals(new TextView(pad).getTypeface(), label.getTypeface());

        // The colour changes after creation, and the pause and resume must re-read it; a value
        // read only in onCreate would leave the overlay red.
        s.preferences.edit().putInt(s.primaryColorKey, Color.GREEN).commit();
        controller.pause().resume();
        assertEquals(Color.GREEN, ((ColorDrawable) overlay.getBackground()).getColor());
    }

    @Test
    public void contactsTabListsAndOpensDetails() throws Exception {
        DialpadActivity pad = dialpad().get();
        // Position 1 of the pager is the Contacts tab, as the tab titles checked in
        // keysDeleteCallAndUp show.
        pad.viewPager.setCurrentItem(1);
        RecyclerView list = pad.findViewById(R.id.contact_list);
        ContactsTest.settle(list, 2);
        // Position 1 must hold Bob, whose name travels to the details screen in the "name" extra.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent details = shadowOf(pad).getNextStartedActivity();
        assertEquals(ContactDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Bob", details.getStringExtra("name"));
    }

    @Test
    public void everyWidgetOpensTheDialpad() {
        ShadowAppWidgetManager manager = shadowOf(AppWidgetManager.getInstance(app));
        // Creates two instances of DialpadWidget from widget_layout, so the check runs for more
        // than one widget id.
        for (int id : manager.createWidgets(DialpadWidget.class, R.layout.widget_layout, 2)) {
            manager.getViewFor(id).findViewById(R.id.click_layout).performClick();
            // The widget's click starts the activity from the application context, so the started
            // intent is read from the application's shadow.
            assertEquals(DialpadActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
