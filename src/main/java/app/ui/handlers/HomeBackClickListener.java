/*
 * Forwards a click to Home_Activity's onBackPressed, so the button acts like the system back key.
 */
package app.ui.handlers;

import android.view.View;

import black.orange.mega.zoom.camera.corner.Home_Activity;

public class HomeBackClickListener implements View.OnClickListener {
    public final Home_Activity activity;

    public HomeBackClickListener(Home_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
