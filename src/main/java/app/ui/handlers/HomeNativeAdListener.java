/*
 * When a native ad loads, inflates the google_native_ad layout, has Home_Activity fill it with the
 * ad, and puts it in the activity's placeholder frame.
 */
package app.ui.handlers;

import android.widget.FrameLayout;

import black.orange.mega.zoom.camera.corner.Home_Activity;
import black.orange.mega.zoom.camera.corner.R;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class HomeNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final Home_Activity activity;

    public HomeNativeAdListener(Home_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // The frame is looked up on each load and stored on the activity, so the activity need not
        // find it before an ad arrives.
        activity.frameLayout = (FrameLayout) activity.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.google_native_ad, null);
        activity.populateAdView(nativeAd, unifiedNativeAdView);
        // Clearing the frame first keeps only the newest ad view when more than one ad loads.
        activity.frameLayout.removeAllViews();
        activity.frameLayout.addView(unifiedNativeAdView);
    }
}
