package app.ui.handlers;

import black.orange.mega.zoom.camera.corner.CameraActivity;

public class CameraAdListener extends e.e.b.a.a.b_2 {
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
        e.e.b.a.a.h ad = activity.adHelper;
        ad.a.a(new e.e.b.a.a.d_2.a_2().a().a);
    }

    @Override
    public void a(int i) {
    }

    @Override
    public void d() {
    }
}
