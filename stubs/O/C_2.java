package O;

import android.util.Log;

/**
 * Stand-in for the ad service's checks and logging: a null check with a message and two log calls.
 */
public class C_2 {
    private static final String TAG = "Ads";

    /** Throws NullPointerException with the message when the reference is null. */
    public static Object a(Object reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static void c(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void d(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
