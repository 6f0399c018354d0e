/*
 * Stand-in for the StartApp SDK's start-up (the SDK is not served): does nothing.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
