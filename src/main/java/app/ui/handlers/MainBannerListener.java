/*
 * Banner listener for MainActivity that ignores the activity it is given and overrides only load
 * failure, with an empty body.
 */
package app.ui.handlers;

import black.orange.mega.zoom.camera.corner.MainActivity;

public class MainBannerListener extends com.google.android.gms.ads.AdListener {

    public MainBannerListener(MainActivity activity) {

    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
