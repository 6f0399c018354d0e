/*
 * Ad listener for MyCreation whose constructor ignores its argument; the close, failure and load
 * callbacks all have empty bodies, so ad events change nothing.
 */
package app.ui.handlers;

import black.orange.mega.zoom.camera.corner.MyCreation;

public class MyCreationBannerListener extends com.google.android.gms.ads.AdListener {

    public MyCreationBannerListener(MyCreation creation) {

    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }

    @Override
    public void onAdLoaded() {
    }
}
