/*
 * Subclasses VideoCallbacks without overriding anything, so every video event gets the base class
 * behaviour; it holds the FirstActivity it was created with.
 */
package listener;

import com.google.android.gms.ads.VideoCallbacks;

import teltatra.myphotophonedialer.splashexit.activity.FirstActivity;

/**
 * Video callbacks of the menu's native ad; the menu has nothing to do when they come.
 */
public class VideoListener extends VideoCallbacks {

    public final FirstActivity activity;

    public VideoListener(FirstActivity activity) {
        this.activity = activity;
    }
}
