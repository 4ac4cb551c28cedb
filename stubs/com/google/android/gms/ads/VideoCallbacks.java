package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's video lifecycle callbacks; the placeholder ad has no video, so
 * none is ever called.
 */
public abstract class VideoCallbacks {
}
