/*
 * Banner listener for Home_Activity that ignores the activity it is given and overrides only load
 * failure, with an empty body.
 */
package app.ui.handlers;

import black.orange.mega.zoom.camera.corner.Home_Activity;

public class HomeBannerListener extends com.google.android.gms.ads.AdListener {

    public HomeBannerListener(Home_Activity activity) {
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
