package com.google.android.gms.ads.internal;

import android.util.Log;

/**
 * Stand-in for the ad service's checks and logging: a null check with a message and two log calls.
 */
public class AdUtils {
    private static final String TAG = "Ads";

    /** Throws NullPointerException with the message when the reference is null. */
    public static Object checkNotNull(Object reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void logWarning(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
