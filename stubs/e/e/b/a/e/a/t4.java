/*
 * Stand-in for a class of the Google Mobile Ads SDK, under its short name (the SDK is not served):
 * the SDK's native ad: here one with no assets, no icon and no video.
 */
package e.e.b.a.e.a;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class t4 extends UnifiedNativeAd {
    /** The icon, or null. */
    public Image c;
    public final VideoController videoController = new VideoController();

    public static class Image {
        public Drawable b;
    }

    @Override
    public String a() {
        return null;
    }

    @Override
    public String b() {
        return null;
    }

    @Override
    public String c() {
        return null;
    }

    @Override
    public String d() {
        return null;
    }

    @Override
    public String e() {
        return null;
    }

    @Override
    public Double f() {
        return null;
    }

    @Override
    public String g() {
        return null;
    }

    @Override
    public VideoController h() {
        return this.videoController;
    }
}
