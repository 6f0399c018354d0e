/*
 * Stand-in for a class of the Google Mobile Ads SDK, under its short name (the SDK is not served):
 * where ad loader builders come from.
 */
package e.e.b.a.e.a;

import android.content.Context;

public class fy1 {
    public static final fy1 i = new fy1();
    public final Factory b = new Factory();

    public static class Factory {
        public oy1 a(Context context, String adUnitId, sa adapter) {
            return new oy1();
        }
    }
}
