package app.ui.handlers;

import black.orange.mega.zoom.camera.corner.Home_Activity;

public class HomeAdListener extends e.e.b.a.a.b_2 {
    public final Home_Activity activity;

    public HomeAdListener(Home_Activity activity) {
        this.activity = activity;
    }

    /**
     * Builds a new request on every call and passes it to activity.interstitialAd's a, never
     * reusing one.
     */
    @Override
    public void a() {
        e.e.b.a.a.h ad = activity.interstitialAd;
        ad.a.a(new e.e.b.a.a.d_2.a_2().a().a);
    }

    @Override
    public void a(int i) {
    }

    @Override
    public void d() {
    }
}
