/*
 * Forwards a click to the stored MyCreationView's onBackPressed, so the button acts like the
 * system back key.
 */
package app.ui.handlers;

import android.view.View;

import black.orange.mega.zoom.camera.corner.MyCreationView;

public class MyCreationViewBackClickListener implements View.OnClickListener {
    public final MyCreationView view;

    public MyCreationViewBackClickListener(MyCreationView view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        // The clicked View parameter shadows the field name, so this.view is needed to reach the
        // activity.
        this.view.onBackPressed();
    }
}
