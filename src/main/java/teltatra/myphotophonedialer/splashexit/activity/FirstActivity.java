/*
 * Menu screen that loads a native app-install ad when a network is up and routes taps on its
 * start, more-apps, rate, share and web entries. Start and share record pendingAction and, on
 * Android M and later, go through a Dexter permission request handled by AppPermissionListener;
 * below M they call openNextScreen or shareImage at once. The static call* methods forward to
 * those instance methods. openNextScreen needs SplashActivity.interstitialAd to have been created
 * before it runs. Back opens a rate dialog instead of closing the screen.
 */
package teltatra.myphotophonedialer.splashexit.activity;

import android.support.v7.app.AppCompatActivity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import teltatra.myphotophonedialer.R;
import teltatra.myphotophonedialer.appdata.activity.HomeActivity;
import teltatra.myphotophonedialer.appdata.activity.SettingActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.internal.AdClient;
import com.google.android.gms.ads.internal.AdListenerWrapper;
import com.google.android.gms.ads.internal.AdLoaderBuilder;
import com.google.android.gms.ads.internal.AdUtils;
import com.google.android.gms.ads.internal.AdapterCreator;
import com.google.android.gms.ads.internal.AppInstallAdListenerWrapper;
import com.google.android.gms.ads.internal.NativeAdOptionsParcel;
import com.google.android.gms.ads.internal.NativeAppInstallAdImpl;
import com.karumi.dexter.Dexter;

import constants.AppConstants;

import listener.AppInstallAdListener;
import listener.AppPermissionListener;
import listener.NativeAdListener;
import listener.RateDialogListener;
import listener.RemindLaterListener;
import listener.VideoListener;

import utils.AppSettings;

public class FirstActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Obtained in onCreate; openNextScreen reads and writes its first-run flag through its
     * preferences, so it must be set before any click can arrive.
     */
    public AppSettings appSettings;
    public RelativeLayout startLayout;
    public LinearLayout moreAppsLayout;
    public LinearLayout rateLayout;
    public LinearLayout shareLayout;
    /**
     * Written only in onClick, as 1 for start and 3 for share, just before a permission request;
     * it keeps the value of the most recent such tap.
     */
    public int pendingAction;
    public LinearLayout webLayout;
    /**
     * Shown, holding the native ad, only when a network is available; otherwise adImageView and
     * adTextView are shown in its place.
     */
    public LinearLayout nativeAdLayout;
    public ImageView adImageView;
    public TextView adTextView;

    /**
     * Static forwarders to populateAdView, openNextScreen and shareImage for code that holds only
     * a FirstActivity reference.
     */
    public static void callPopulateAdView(FirstActivity firstActivity, NativeAppInstallAd nativeAppInstallAd,
            NativeAppInstallAdView nativeAppInstallAdView) {
        firstActivity.populateAdView(nativeAppInstallAd, nativeAppInstallAdView);
    }

    public static void callOpenNextScreen(FirstActivity firstActivity) {
        firstActivity.openNextScreen();
    }

    public static void callShareImage(FirstActivity firstActivity) {
        firstActivity.shareImage();
    }

    /**
     * Binds a loaded app-install ad to its view: it registers each asset view, fills text and
     * icon, shows either video or the first image, shows the star rating only when present, then
     * attaches the ad with setNativeAd.
     */
    public final void populateAdView(NativeAppInstallAd nativeAppInstallAd,
            NativeAppInstallAdView adView) {

        VideoController vc = nativeAppInstallAd.getVideoController();
        // VideoListener is registered for video lifecycle events whether or not the ad turns out
        // to have video.
        vc.setVideoLifecycleCallbacks(new VideoListener(this));

        adView.setHeadlineView(adView.findViewById(R.id.tv_title));
        adView.setBodyView(adView.findViewById(R.id.tv_description));
        adView.setCallToActionView(adView.findViewById(R.id.btn_action));
        adView.setIconView(adView.findViewById(R.id.iv_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ratingBar_app));

        // Set other ad assets.
        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        TextView bodyView = (TextView) adView.getBodyView();
        // Cast to the implementation class so body and call-to-action text can be read from its
        // texts object; those reads can throw RemoteException, in which case the error is logged
        // and the view gets null text.
        NativeAppInstallAdImpl installAd = (NativeAppInstallAdImpl) nativeAppInstallAd;
        // Starts as null so a failed getCallToAction leaves the button with null text.
        String callToAction = null;
        String body;
        try {
            body = installAd.texts.getBody();
        } catch (RemoteException e) {
            AdUtils.logError("", e);
            body = null;
        }
        bodyView.setText(body);
        Button callToActionView = (Button) adView.getCallToActionView();
        try {
            callToAction = installAd.texts.getCallToAction();
        } catch (RemoteException e) {
            AdUtils.logError("", e);
        }
        callToActionView.setText(callToAction);
        ((ImageView) adView.getIconView()).setImageDrawable(installAd.icon.drawable);

        MediaView mediaView = (MediaView) adView.findViewById(R.id.media);
        ImageView mainImageView = (ImageView) adView.findViewById(R.id.mIvImage);

        // Apps can check the VideoController's hasVideoContent property to determine if the
        // NativeAppInstallAd has a video asset.
        if (vc.hasVideoContent()) {
            // With video, MediaView carries the ad and the plain ImageView is hidden; the else
            // branch does the reverse, so only one of the two stays visible.
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            // Without video, the first image in installAd.images is shown. installAd.images must
            // hold at least one entry, because get(0) on an empty list throws.
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            mainImageView.setImageDrawable(installAd.images.get(0).drawable);
        }

        // These assets aren't guaranteed to be in every NativeAppInstallAd, so it's important to
        // check before trying to display them.
        if (nativeAppInstallAd.getStarRating() == null) {
            // INVISIBLE rather than GONE keeps the rating bar's space, so the layout does not
            // shift between ads with and without a rating.
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAppInstallAd);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so Back alone never closes this screen; it only shows
        // a dialog whose Rate and Remind me later buttons go to RateDialogListener and
        // RemindLaterListener.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // dialog message, then the positive and negative buttons
        builder.setMessage("Please take a moment to rate it.Thanks for your support!");
        RateDialogListener rateListener = new RateDialogListener(this);
        builder.setPositiveButton("Rate", rateListener);
        RemindLaterListener remindLaterListener = new RemindLaterListener(this);
        builder.setNegativeButton("Remind me later", remindLaterListener);
        builder.create().show();
    }

    @Override
    public void onClick(View v) {
        Uri uri;
        Intent intent;
        // Dispatches on the clicked view's id; every case returns, and ids not listed fall to
        // default and are ignored.
        switch (v.getId()) {
            case R.id.start_layout :
                this.pendingAction = 1;
                // Runtime permissions start at API 23 (M). On older versions they are granted at
                // install, so the action runs straight away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions();
                    return;
                } else {
                    openNextScreen();
                    return;
                }
            case R.id.more_layout:
                // Checked first so an offline device gets a toast and no intent is started.
                if (isNetworkAvailable()) {
                    uri = Uri.parse(AppConstants.moreAppsUrl);
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                        return;
                    }
                } else {
                    Toast.makeText(this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.rate_layout:
                rateApp();
                return;
            case R.id.share_layout:
                this.pendingAction = 3;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions();
                    return;
                } else {
                    shareImage();
                    return;
                }
            case R.id.web_layout:
                if (isNetworkAvailable()) {
                    startActivity(new Intent(getApplicationContext(), WebActivity.class));
                    return;
                } else {
                    Toast.makeText(this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        nativeAdLayout = (LinearLayout) findViewById(R.id.nativeLayout);
        adImageView = (ImageView) findViewById(R.id.adView);
        adTextView = (TextView) findViewById(R.id.mtvNativeAdvertisement);

        // The ad is requested only when connected. Offline, the native layout is hidden and the
        // static ad image and text are shown instead.
        if (isNetworkAvailable()) {
            adImageView.setVisibility(View.GONE);
            adTextView.setVisibility(View.GONE);
            nativeAdLayout.setVisibility(View.VISIBLE);

            String adUnitId = getString(R.string.native_advanced_ad_id);
            AdLoaderBuilder adLoaderBuilder = null;
            VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
            // Video options are built from a fresh builder, so defaults are what the native ad
            // options carry.
            VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder, null);
            NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
            adOptionsBuilder.setVideoOptions(videoOptions);
            NativeAdOptions adOptions = adOptionsBuilder.build();
            AdUtils.checkNotNull(this, "context cannot be null");
            // The loader builder is created through AdClient's factory for this activity and the
            // native advanced ad unit id taken from resources.
            adLoaderBuilder = AdClient.instance.factory.newAdLoaderBuilder(this, adUnitId, new AdapterCreator());
            AppInstallAdListener appInstallAdListener = new AppInstallAdListener(this);

            // Each builder step is wrapped separately, so a RemoteException in one only logs a
            // warning and the remaining steps still run.
            try {
                adLoaderBuilder.forAppInstallAd(new AppInstallAdListenerWrapper(appInstallAdListener));
            } catch (RemoteException e) {
                AdUtils.logWarning("Failed to add app install ad listener", e);
            }


            try {
                adLoaderBuilder.withNativeAdOptions(new NativeAdOptionsParcel(adOptions));
            } catch (RemoteException e) {
                AdUtils.logWarning("Failed to specify native ad options", e);
            }
            NativeAdListener adListener = new NativeAdListener(this);
            try {
                adLoaderBuilder.withAdListener(new AdListenerWrapper(adListener));
            } catch (RemoteException e) {
                AdUtils.logWarning("Failed to set AdListener.", e);
            }


            AdLoader adLoader = null;
            try {
                adLoader = new AdLoader(this, adLoaderBuilder.buildLoader());
            } catch (RemoteException e) {
                AdUtils.logError("Failed to build AdLoader.", e);
            }
            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            adImageView.setVisibility(View.VISIBLE);
            adTextView.setVisibility(View.VISIBLE);
            nativeAdLayout.setVisibility(View.GONE);
        }


        AnimationUtils.loadAnimation(this, R.anim.blink);
        // AppSettings singleton for this context, fetched before the click listeners are attached.
        appSettings = AppSettings.getInstance(this);

        // Every entry row uses this activity as its click listener, so all taps arrive in onClick.
        startLayout = (RelativeLayout) findViewById(R.id.start_layout);
        startLayout.setOnClickListener(this);

        moreAppsLayout = (LinearLayout) findViewById(R.id.more_layout);
        moreAppsLayout.setOnClickListener(this);

        rateLayout = (LinearLayout) findViewById(R.id.rate_layout);
        rateLayout.setOnClickListener(this);

        shareLayout = (LinearLayout) findViewById(R.id.share_layout);
        shareLayout.setOnClickListener(this);

        webLayout = (LinearLayout) findViewById(R.id.web_layout);
        webLayout.setOnClickListener(this);
    }

    /**
     * Asks for storage, contacts and call permissions in one Dexter request; the outcome goes to
     * AppPermissionListener, which is given this activity.
     */
    public void requestPermissions() {
        Dexter.withActivity(this)
                .withPermissions(new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.CALL_PHONE})
                .withListener(new AppPermissionListener(this)).check();
    }

    public final void openNextScreen() {
        // A missing key defaults to true. On a fresh install the first start goes to
        // SettingActivity and the flag is then stored as false, so every later start goes to
        // HomeActivity.
        if (appSettings.preferences.getBoolean(appSettings.firstRunKey, true)) {
            startActivity(new Intent(this, SettingActivity.class));
            // commit writes synchronously, so the flag is already saved when the ad is shown.
            appSettings.preferences.edit().putBoolean(appSettings.firstRunKey, false).commit();
            // The interstitial is shown over the newly started screen only if it has finished
            // loading; otherwise navigation goes ahead without it.
            if (SplashActivity.interstitialAd.isLoaded()) {
                SplashActivity.interstitialAd.delegate.show();
                return;
            }
            return;
        }
        startActivity(new Intent(this, HomeActivity.class));
        if (SplashActivity.interstitialAd.isLoaded()) {
            SplashActivity.interstitialAd.delegate.show();
        }
    }

    public boolean isNetworkAvailable() {
        // getActiveNetworkInfo returns null when no network is active, which counts as
        // unavailable; a network that is still connecting counts as available.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Builds a send intent that carries the share message and developer name as text and a bundled
     * drawable as the image stream, then shows a chooser.
     */
    public final void shareImage() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        StringBuilder shareBody = new StringBuilder();
        shareBody.append(AppConstants.shareMessage);
        // The resulting text is shareMessage, then " Created By :", then developerName, with no
        // space after the colon.
        shareBody.append(" Created By :");
        shareBody.append(AppConstants.developerName);

        share.putExtra(Intent.EXTRA_TEXT,shareBody.toString());
        // The drawable resource is decoded to a bitmap and inserted into the MediaStore images
        // collection. The returned content URI string is parsed and attached as the stream; that
        // write to shared storage falls under the storage permissions requested on M and later.
        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), BitmapFactory.decodeResource(getResources(), 2131165276), null, null)));
        startActivity(Intent.createChooser(share, "Share Image using"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void rateApp() {
        Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(new StringBuilder().append("market://details?id=").append(getPackageName()).toString()));
        // NEW_TASK together with CLEAR_TASK starts the store in a fresh task instead of on top of
        // this activity's task.
        rateIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
