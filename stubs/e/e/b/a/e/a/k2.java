/*
 * Stand-in for a class of the Google Mobile Ads SDK, under its short name (the SDK is not served):
 * the native ad options that an ad loader is given.
 */
package e.e.b.a.e.a;

import com.google.android.gms.ads.formats.NativeAdOptions;

public class k2 {
    public final NativeAdOptions options;

    public k2(NativeAdOptions options) {
        this.options = options;
    }
}
