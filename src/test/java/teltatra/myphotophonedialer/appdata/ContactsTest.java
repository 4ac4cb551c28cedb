/*
 * Runs the contact screens against a fake provider registered under the contacts authority. Every
 * query to it returns Phones.rows as display_name and data1, whatever the uri or selection. Setup
 * resets Dexter, grants both permissions and runs AsyncTasks inline. Because filtering runs on
 * another thread, settle polls until the list reaches the expected count.
 */
package teltatra.myphotophonedialer.appdata;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import avatar.LetterDrawable;
import com.karumi.dexter.Dexter;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import teltatra.myphotophonedialer.appdata.activity.ContactActivity;
import teltatra.myphotophonedialer.appdata.activity.ContactDetailsActivity;

/** Contacts list, search, details, call and message. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    /** The phone's contacts. */
    public static class Phones extends ContentProvider {
        /**
         * Static, so each test can replace the rows before the provider is queried; givePhones
         * resets them to two contacts.
         */
        static String[][] rows;

        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] columns, String s, String[] a, String o) {
            // RowBuilder.add by name skips columns the query did not request, so any projection
            // works.
            MatrixCursor cursor = new MatrixCursor(columns);
            for (String[] row : rows) cursor.newRow().add("display_name", row[0]).add("data1", row[1]);
            return cursor;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Two contacts, permissions granted, AsyncTasks run at once. */
    @Before
    public void givePhones() throws Exception {
        // Clearing Dexter's static instance field lets each test start its permission handling
        // afresh.
        Field dexter = Dexter.class.getDeclaredField("instance");
        dexter.setAccessible(true);
        dexter.set(null, null);
        Phones.rows = new String[][]{{"Alice Smith", "555 0101"}, {"Bob", "777 0202"}};
        Robolectric.setupContentProvider(Phones.class, "com.android.contacts");
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Both permissions are granted up front, so neither listing nor calling waits on a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_CONTACTS", "android.permission.CALL_PHONE");
    }

    /** Waits for the list (filters run on a thread) to hold that many rows; lays it out. */
    static void settle(RecyclerView list, int rows) throws InterruptedException {
        // Polls up to 200 times at 5 ms, about one second, idling the looper each time so filter
        // results get published.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() != rows; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // 480 | EXACTLY builds the measure spec directly, and the 480 x 800 layout makes the rows'
        // view holders exist.
        list.measure(480 | View.MeasureSpec.EXACTLY, 800 | View.MeasureSpec.EXACTLY);
        list.layout(0, 0, 480, 800);
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    @Test
    public void listSearchDetailsCallAndMessage() throws Exception {
        ContactActivity list = Robolectric.buildActivity(ContactActivity.class).setup().get();
        settle(list.contactList, 2);
        assertEquals(View.GONE, list.emptyView.getVisibility());
        // The mixed-case query "bOB" still matches only Bob.
        list.searchBox.setText("bOB");
        settle(list.contactList, 1);
        list.searchBox.setText("");
        settle(list.contactList, 2);
        // A digit query matches Alice through her number 555 0101.
        list.searchBox.setText("0101");
        settle(list.contactList, 1);
        list.contactList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(ContactDetailsActivity.class.getName(), details.getComponent().getClassName());

        ContactDetailsActivity screen = Robolectric.buildActivity(ContactDetailsActivity.class, details).setup().get();
        assertEquals("Alice Smith", screen.nameView.getText().toString());
        assertEquals("555 0101", screen.numberView.getText().toString());
        // The avatar letter is the name's first letter, which is A for Alice Smith.
        assertEquals("A", ((LetterDrawable) screen.avatarView.getDrawable()).letter);
        screen.callButton.performClick();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number goes into the tel uri exactly as stored, space included.
        assertEquals("tel:555 0101", call.getDataString());
        screen.messageButton.performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The message button wraps an sms uri in a chooser, and the inner intent is read from
        // EXTRA_INTENT.
        assertEquals("sms:555 0101", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
    }

    @Test
    public void noContactsShowsEmptyView() throws Exception {
        // With no rows, the list must settle at zero and show the empty view.
        Phones.rows = new String[0][];
        ContactActivity screen = Robolectric.buildActivity(ContactActivity.class).setup().get();
        settle(screen.contactList, 0);
        assertEquals(View.VISIBLE, screen.emptyView.getVisibility());
    }
}
