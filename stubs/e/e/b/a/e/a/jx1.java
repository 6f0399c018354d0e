/*
 * Stand-in for a class of the Google Mobile Ads SDK, under its short name (the SDK is not served):
 * the ad listener that an ad loader is given.
 */
package e.e.b.a.e.a;

import com.google.android.gms.ads.AdListener;

public class jx1 {
    public final AdListener listener;

    public jx1(AdListener listener) {
        this.listener = listener;
    }
}
