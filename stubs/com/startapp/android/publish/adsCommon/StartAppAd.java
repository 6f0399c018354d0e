/*
 * Stand-in for the StartApp SDK's StartAppAd (the SDK is not served): shows no ad and does nothing.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public void onBackPressed() {
    }

    public static void disableSplash() {
    }
}
