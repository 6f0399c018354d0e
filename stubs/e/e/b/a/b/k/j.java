/*
 * Stand-in for a class of the Google Mobile Ads SDK, under its short name (the SDK is not served):
 * its null check and its log.
 */
package e.e.b.a.b.k;

import android.util.Log;

public class j {
    public static final String TAG = "Ads";

    public static <T> T a(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    public static void c(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void d(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
