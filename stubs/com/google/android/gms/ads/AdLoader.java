/*
 * Stand-in for the Google Mobile Ads SDK's AdLoader (the SDK is not served). A load succeeds later
 * on the main looper and hands one native ad with no assets to the builder's ad listener.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import e.e.b.a.e.a.oy1;
import e.e.b.a.e.a.t4;

public class AdLoader {
    public final oy1 builder;

    public AdLoader(Context context, oy1 builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (AdLoader.this.builder.nativeAdListener != null) {
                    AdLoader.this.builder.nativeAdListener.listener.onUnifiedNativeAdLoaded(new t4());
                }
            }
        });
    }
}
