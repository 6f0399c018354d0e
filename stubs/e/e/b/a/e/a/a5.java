/*
 * Stand-in for a class of the Google Mobile Ads SDK, under its short name (the SDK is not served):
 * the native ad listener that an ad loader is given.
 */
package e.e.b.a.e.a;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class a5 {
    public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

    public a5(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
