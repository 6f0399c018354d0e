package app.ui.handlers;

import black.orange.mega.zoom.camera.corner.MyCreation;

public class MyCreationBannerListener extends e.e.b.a.a.b_2 {

    /**
     * The creation argument is ignored and no reference to it is kept.
     */
    public MyCreationBannerListener(MyCreation creation) {

    }

    @Override
    public void a() {
    }

    @Override
    public void a(int i) {
    }

    @Override
    public void d() {
    }
}
