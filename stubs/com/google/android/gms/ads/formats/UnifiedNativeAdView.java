/*
 * Stand-in for the Google Mobile Ads SDK's UnifiedNativeAdView (the SDK is not served): a frame
 * that holds the ad and the views that show its assets.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {
    public MediaView mediaView;
    public View headlineView, bodyView, callToActionView, iconView, priceView, starRatingView, storeView, advertiserView;
    public UnifiedNativeAd nativeAd;

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    public void setHeadlineView(View view) {
        this.headlineView = view;
    }

    public View getHeadlineView() {
        return this.headlineView;
    }

    public void setBodyView(View view) {
        this.bodyView = view;
    }

    public View getBodyView() {
        return this.bodyView;
    }

    public void setCallToActionView(View view) {
        this.callToActionView = view;
    }

    public View getCallToActionView() {
        return this.callToActionView;
    }

    public void setIconView(View view) {
        this.iconView = view;
    }

    public View getIconView() {
        return this.iconView;
    }

    public void setPriceView(View view) {
        this.priceView = view;
    }

    public View getPriceView() {
        return this.priceView;
    }

    public void setStarRatingView(View view) {
        this.starRatingView = view;
    }

    public View getStarRatingView() {
        return this.starRatingView;
    }

    public void setStoreView(View view) {
        this.storeView = view;
    }

    public View getStoreView() {
        return this.storeView;
    }

    public void setAdvertiserView(View view) {
        this.advertiserView = view;
    }

    public View getAdvertiserView() {
        return this.advertiserView;
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
