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
    /** The ad behind this one, through which the app loads and shows it. */
    public final Ad a = new Ad();

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean a() {
        return this.loaded;
    }

    public class Ad {
        public void a(Object request) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    InterstitialAd.this.loaded = true;
                    if (InterstitialAd.this.adListener != null) {
                        InterstitialAd.this.adListener.d();
                    }
                }
            });
        }

        /** Shows the loaded ad, which closes at once; with none loaded nothing happens. */
        public void c() {
            if (!InterstitialAd.this.loaded) {
                return;
            }
            InterstitialAd.this.loaded = false;
            if (InterstitialAd.this.adListener != null) {
                InterstitialAd.this.adListener.a();
            }
        }
    }
}
