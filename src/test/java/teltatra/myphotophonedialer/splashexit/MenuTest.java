/*
 * Robolectric tests of the splash screen and the FirstActivity menu. The launcher intent opens the
 * splash, which starts the menu after 6 s. The menu shows a native ad online and an image-and-text
 * fallback offline or after a failure. Start passes through the interstitial to settings, and the
 * store and web entries toast when offline or when no store can open. Share sends text plus an
 * image written to the media store, and back asks to rate. setUp resets Dexter for every test;
 * offline() removes the network, and click() returns the intent a menu entry started, or null.
 */
package teltatra.myphotophonedialer.splashexit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.karumi.dexter.Dexter;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.android.gms.ads.AdListener;
import constants.AppConstants;
import listener.NativeAdListener;
import teltatra.myphotophonedialer.R;
import teltatra.myphotophonedialer.appdata.activity.HomeActivity;
import teltatra.myphotophonedialer.appdata.activity.SettingActivity;
import teltatra.myphotophonedialer.splashexit.activity.FirstActivity;
import teltatra.myphotophonedialer.splashexit.activity.SplashActivity;
import teltatra.myphotophonedialer.splashexit.activity.WebActivity;

/** The splash and the menu (ad, Start, More apps, Rate, Share, Web, Back). */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Dexter keeps a static instance field. Setting it to null keeps permission state from one
        // test from reaching the next.
        Field instance = Dexter.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private void offline() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the app's connectivity checks see no network.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    private FirstActivity menu() {
        return Robolectric.buildActivity(FirstActivity.class).setup().get();
    }

    private Intent click(FirstActivity menu, int id) {
        menu.findViewById(id).performClick();
        // Idles the main looper so that posted work, such as permission results, runs before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(menu).getNextStartedActivity();
    }

    private void grantAll() {
        // Grants storage, contacts and call permissions up front, so permission-gated flows go on
        // without a prompt.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_CONTACTS",
                "android.permission.CALL_PHONE");
    }

    @Test
    public void splashOpensMenuAfterTimeout() {
        // The manifest's launcher entry must point at SplashActivity.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        assertTrue(SplashActivity.interstitialAd.isLoaded());
        // 5900 ms is just short of the delay, and 100 ms more reaches 6000 ms, when the menu
        // starts and the splash finishes itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(FirstActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void menuAdOnlineFilledOfflineOrFailedFallback() {
        FirstActivity menu = menu();
        // Online, one native ad view is added to the layout and the fallback image stays hidden.
        assertEquals(1, menu.nativeAdLayout.getChildCount());
        assertEquals(View.VISIBLE, menu.nativeAdLayout.getVisibility());
        assertEquals(View.GONE, menu.adImageView.getVisibility());
        assertEquals("Sample App", ((TextView) menu.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) menu.findViewById(R.id.tv_description)).getText().length() > 0);
        assertTrue(((TextView) menu.findViewById(R.id.btn_action)).getText().length() > 0);
        assertNotNull(((ImageView) menu.findViewById(R.id.mIvImage)).getDrawable());
        // The ad has no media and no rating here, so these views are gone or invisible.
        assertEquals(View.GONE, menu.findViewById(R.id.media).getVisibility());
        assertEquals(View.INVISIBLE, menu.findViewById(R.id.ratingBar_app).getVisibility());
        // Calls the failure callback directly, with error code 3, to show that a failed load
        // switches to the fallback.
        new NativeAdListener(menu).onAdFailedToLoad(3);
        assertEquals(View.VISIBLE, menu.adImageView.getVisibility());
        assertEquals(View.VISIBLE, menu.adTextView.getVisibility());
        assertEquals(View.GONE, menu.nativeAdLayout.getVisibility());

        // Offline is set before a new menu is built, so no ad view is ever added and the fallback
        // shows from the start.
        offline();
        FirstActivity offlineMenu = menu();
        assertEquals(View.VISIBLE, offlineMenu.adImageView.getVisibility());
        assertEquals(View.VISIBLE, offlineMenu.adTextView.getVisibility());
        assertEquals(View.GONE, offlineMenu.nativeAdLayout.getVisibility());
        assertEquals(0, offlineMenu.nativeAdLayout.getChildCount());
    }

    @Test
    public void startOpensSettingsFirstThenHome() {
        // Building the splash creates the static interstitial that the menu's Start uses.
        Robolectric.buildActivity(SplashActivity.class).setup();
        final int[] closed = {0};
        // Keeps the app's own listener, so the counter wraps the real close handling rather than
        // replacing it.
        final AdListener real = SplashActivity.interstitialAd.listener;
        SplashActivity.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                closed[0]++;
                real.onAdClosed();
            }
        });
        grantAll();
        FirstActivity menu = menu();
        Intent first = click(menu, R.id.start_layout);
        assertEquals(SettingActivity.class.getName(), first.getComponent().getClassName());
        assertEquals(1, closed[0]);
        // The first Start closes one ad and opens SettingActivity, and an ad must be loaded again
        // afterwards.
        assertTrue(SplashActivity.interstitialAd.isLoaded());

        // With no ad loaded, the next Start, on a fresh menu, goes to HomeActivity, and the close
        // count stays at 1.
        SplashActivity.interstitialAd.loaded = false;
        Intent later = click(menu(), R.id.start_layout);
        assertEquals(HomeActivity.class.getName(), later.getComponent().getClassName());
        assertEquals(1, closed[0]);
    }

    @Test
    public void moreAppsOnlineOpensStoreSearchOfflineToast() {
        FirstActivity menu = menu();
        // Online, More apps opens a VIEW intent on moreAppsUrl.
        Intent more = click(menu, R.id.more_layout);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(AppConstants.moreAppsUrl, more.getDataString());
        offline();
        // Offline, nothing starts and a toast explains why.
        assertNull(click(menu, R.id.more_layout));
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateOpensStorePageOrToast() {
        FirstActivity menu = menu();
        Intent rate = click(menu, R.id.rate_layout);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=teltatra.myphotophonedialer", rate.getDataString());
        // checkActivities(true) makes startActivity throw ActivityNotFoundException when no
        // activity handles the intent. Nothing handles the market: URI here, so the menu must
        // catch the throw and toast.
        shadowOf(app).checkActivities(true);
        assertNull(click(menu, R.id.rate_layout));
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTextAndImage() {
        grantAll();
        FirstActivity menu = menu();
        // the host's gallery: the first inserted image gets id 1 and its bytes go to this stream
        Uri image = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        // Bytes written to the inserted image's URI are collected in gallery, so the test can
        // prove an image was saved.
        shadowOf(menu.getContentResolver()).registerOutputStream(image, gallery);
        Intent chooser = click(menu, R.id.share_layout);
        // The share is wrapped in a chooser, and the real ACTION_SEND intent travels in
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        // The text is the share message, then " Created By :", then the developer name.
        assertEquals(AppConstants.shareMessage + " Created By :" + AppConstants.developerName,
                share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(image, share.getParcelableExtra(Intent.EXTRA_STREAM));
        // Any bytes at all show that the image was written before the URI was shared.
        assertTrue(gallery.size() > 0);
    }

    @Test
    public void webOnlineKeepsLinksAndClosesOfflineToast() {
        FirstActivity menu = menu();
        Intent open = click(menu, R.id.web_layout);
        assertEquals(WebActivity.class.getName(), open.getComponent().getClassName());
        // Builds the web screen from the intent the menu produced, so the URL handed across is the
        // one tested.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        WebView view = web.findViewById(R.id.mWebView);
        assertEquals(AppConstants.webUrl, shadowOf(view).getLastLoadedUrl());
        String link = AppConstants.webUrl + "page";
        // Returning true means the screen handles the link itself by loading it into the same view
        // rather than leaving the app.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link));
        assertEquals(link, shadowOf(view).getLastLoadedUrl());
        // The close icon finishes the screen, and so does back on a second instance.
        web.findViewById(R.id.ivCloseIcon).performClick();
        assertTrue(web.isFinishing());
        WebActivity again = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        again.onBackPressed();
        assertTrue(again.isFinishing());

        offline();
        assertNull(click(menu, R.id.web_layout));
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksToRateOrLeaves() {
        FirstActivity menu = menu();
        // Back shows a dialog first, so the menu must not be finishing yet.
        menu.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(menu.isFinishing());
        // The positive button opens the store page.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=teltatra.myphotophonedialer",
                shadowOf(menu).getNextStartedActivity().getDataString());

        // The negative button on a second back must finish the menu.
        menu.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.isFinishing());
    }
}
