/*
 * Handles an app-install native ad once it arrives. It inflates native_ad_layout with no parent,
 * lets FirstActivity fill it with the ad's content, then swaps it into nativeAdLayout.
 */
package listener;

import com.google.android.gms.ads.formats.AppInstallAdLoadedListener;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import teltatra.myphotophonedialer.R;
import teltatra.myphotophonedialer.splashexit.activity.FirstActivity;

/**
 * Shows a loaded install ad in the menu: inflates the native-ad layout, fills it and puts it into
 * nativeAdLayout.
 */
public class AppInstallAdListener implements AppInstallAdLoadedListener {

    public final FirstActivity activity;

    public AppInstallAdListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
        NativeAppInstallAdView adView = (NativeAppInstallAdView) activity.getLayoutInflater()
                .inflate(R.layout.native_ad_layout, null);
        FirstActivity.callPopulateAdView(activity, ad, adView);
        // Removing the old views first leaves only the newest ad in the container.
        activity.nativeAdLayout.removeAllViews();
        activity.nativeAdLayout.addView(adView);
    }
}
