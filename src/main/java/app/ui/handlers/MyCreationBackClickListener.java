/*
 * Forwards a click to MyCreation's onBackPressed, so the button acts like the system back key.
 */
package app.ui.handlers;

import android.view.View;

import black.orange.mega.zoom.camera.corner.MyCreation;

public class MyCreationBackClickListener implements View.OnClickListener {
    public final MyCreation creation;

    public MyCreationBackClickListener(MyCreation creation) {
        this.creation = creation;
    }

    @Override
    public void onClick(View view) {
        creation.onBackPressed();
    }
}
