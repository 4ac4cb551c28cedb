package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's video controller; the placeholder ad has no video.
 */
public class VideoController {
    public VideoCallbacks callbacks;

    public void setVideoLifecycleCallbacks(VideoCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** Whether the ad has video content. */
    public boolean hasVideoContent() {
        // Always false, unlike the real controller.
        return false;
    }
}
