package app.ui.handlers;

import black.orange.mega.zoom.camera.corner.MainActivity;

public class MainBannerListener extends e.e.b.a.a.b_2 {

    /**
     * The activity argument is ignored and no reference to it is kept.
     */
    public MainBannerListener(MainActivity activity) {

    }

    @Override
    public void a(int i) {
    }
}
