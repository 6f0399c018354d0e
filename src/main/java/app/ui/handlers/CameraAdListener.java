package app.ui.handlers;

import black.orange.mega.zoom.camera.corner.CameraActivity;

public class CameraAdListener extends com.google.android.gms.ads.AdListener {
    public final CameraActivity activity;

    public CameraAdListener(CameraActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds a new request on every call and passes it to activity.adHelper's a, never reusing
     * one.
     */
    @Override
    public void a() {
        com.google.android.gms.ads.InterstitialAd ad = activity.adHelper;
        ad.a.a(new com.google.android.gms.ads.AdRequest.Builder().build().a);
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }

    @Override
    public void d() {
    }
}
