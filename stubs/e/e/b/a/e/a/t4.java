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
    public String getAdvertiser() {
        return null;
    }

    @Override
    public String getBody() {
        return null;
    }

    @Override
    public String getCallToAction() {
        return null;
    }

    @Override
    public String getHeadline() {
        return null;
    }

    @Override
    public String getPrice() {
        return null;
    }

    @Override
    public Double getStarRating() {
        return null;
    }

    @Override
    public String getStore() {
        return null;
    }

    @Override
    public VideoController getVideoController() {
        return this.videoController;
    }
}
