/*
 * Forwards a click to MainActivity's onBackPressed, so the button acts like the system back key.
 */
package app.ui.handlers;

import android.view.View;

import black.orange.mega.zoom.camera.corner.MainActivity;

public class MainBackClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainBackClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
