/*
 * Stand-in for the Google Mobile Ads SDK's InterstitialAd (the SDK is not served). No real ad:
 * a load succeeds later on the main looper, as the SDK reports it, and showing the ad closes it at
 * once, as if the user had closed it.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    public String adUnitId;
    public AdListener adListener;
    public boolean loaded = false;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean isLoaded() {
        return this.loaded;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                InterstitialAd.this.loaded = true;
                if (InterstitialAd.this.adListener != null) {
                    InterstitialAd.this.adListener.onAdLoaded();
                }
            }
        });
    }

    /** Shows the loaded ad, which closes at once; with none loaded nothing happens. */
    public void show() {
        if (!this.loaded) {
            return;
        }
        this.loaded = false;
        if (this.adListener != null) {
            this.adListener.onAdClosed();
        }
    }
}
