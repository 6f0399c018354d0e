package app.ui.handlers;

import black.orange.mega.zoom.camera.corner.CameraActivity;

public class CameraAdListener extends com.google.android.gms.ads.AdListener {
    public final CameraActivity activity;

    public CameraAdListener(CameraActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds a new request on every call and passes it to activity.interstitialAd's loadAd, never
     * reusing one.
     */
    @Override
    public void onAdClosed() {
        activity.interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }

    @Override
    public void onAdLoaded() {
    }
}
