/*
 * Switches FirstActivity from its native ad slot to the fallback image and text when loading
 * fails. Only failure is handled here.
 */
package listener;

import android.view.View;

import com.google.android.gms.ads.AdListener;

import teltatra.myphotophonedialer.splashexit.activity.FirstActivity;

/**
 * When the native ad fails to load, shows the same fallback image and text as offline.
 */
public class NativeAdListener extends AdListener {

    public final FirstActivity activity;

    public NativeAdListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        activity.adImageView.setVisibility(View.VISIBLE);
        activity.adTextView.setVisibility(View.VISIBLE);
        // GONE rather than INVISIBLE, so the empty ad container takes no space.
        activity.nativeAdLayout.setVisibility(View.GONE);
    }
}
