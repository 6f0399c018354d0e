/*
 * Stand-in for the Google Mobile Ads SDK's AdListener (the SDK is not served): the callbacks the
 * app overrides, each empty by default.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
