package com.google.android.gms.ads.internal;

import android.graphics.drawable.ColorDrawable;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAppInstallAd;

/**
 * Stand-in for the ad service's app-install ad: one placeholder ad with placeholder texts, one
 * solid-colour image and icon, no video and no star rating.
 */
public class NativeAppInstallAdImpl extends NativeAppInstallAd {
    public final Texts texts = new Texts();
    public final List<AdImage> images = new ArrayList<>();
    public final AdIcon icon = new AdIcon(new ColorDrawable(0xFF2E7D32));
    private final VideoController videoController = new VideoController();

    public NativeAppInstallAdImpl() {
        images.add(new AdImage(new ColorDrawable(0xFF90CAF9)));
    }

    @Override
    public CharSequence getHeadline() {
        return "Sample App";
    }

    @Override
    public Double getStarRating() {
        return null;
    }

    @Override
    public VideoController getVideoController() {
        return videoController;
    }

    /** The ad's body and call-to-action texts. */
    public static class Texts {
        public String getBody() throws RemoteException {
            return "A placeholder ad shown without a network.";
        }

        public String getCallToAction() throws RemoteException {
            return "Install";
        }
    }
}
