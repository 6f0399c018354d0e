/*
 * When a native ad loads, shows MainActivity's native ad card, inflates the small ad layout, has
 * the activity fill it, and places it in the ad container.
 */
package app.ui.handlers;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;

import black.orange.mega.zoom.camera.corner.MainActivity;
import black.orange.mega.zoom.camera.corner.R;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class MainNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final MainActivity activity;

    public MainNativeAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // The card and container are looked up on each load and stored on the activity, so they
        // need not be found before an ad arrives.
        activity.cardView = (CardView) activity.findViewById(R.id.cv_native_ad);
        activity.layoutContainer = (LinearLayout) activity.findViewById(R.id.native_ad_container);
        // The card is made visible only here, so it keeps the state its layout gives it until an
        // ad actually loads.
        activity.cardView.setVisibility(View.VISIBLE);
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unit_admob_small, null);
        activity.populateAdView(nativeAd, unifiedNativeAdView);
        // Clearing the container first leaves a single ad view even if several loads complete.
        activity.layoutContainer.removeAllViews();
        activity.layoutContainer.addView(unifiedNativeAdView);
    }
}
