/*
 * Stand-in for the Google Mobile Ads SDK's UnifiedNativeAd (the SDK is not served): the assets the
 * app reads, each null where the ad has none.
 */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

public abstract class UnifiedNativeAd {
    /** Advertiser. */
    public abstract String a();

    /** Body. */
    public abstract String b();

    /** Call to action. */
    public abstract String c();

    /** Headline. */
    public abstract String d();

    /** Price. */
    public abstract String e();

    /** Stars. */
    public abstract Double f();

    /** Store. */
    public abstract String g();

    public abstract VideoController h();

    /** Told of each native ad that loads. */
    public interface a_2 {
        void a(UnifiedNativeAd nativeAd);
    }
}
