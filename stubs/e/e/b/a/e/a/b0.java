/*
 * Stand-in for a class of the Google Mobile Ads SDK, under its short name (the SDK is not served):
 * the SDK's start-up, which here has nothing to start.
 */
package e.e.b.a.e.a;

import android.content.Context;

public class b0 {
    public static final b0 instance = new b0();

    public static b0 a() {
        return instance;
    }

    public void a(Context context, String appId) {
    }
}
