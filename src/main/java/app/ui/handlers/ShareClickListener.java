/*
 * Opens the system share chooser titled "My Photo" to send the MyCreationView's image and a
 * promotional text to any app that accepts PNG images.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import black.orange.mega.zoom.camera.corner.MyCreationView;
import black.orange.mega.zoom.camera.corner.R;

public class ShareClickListener implements View.OnClickListener {
    public final MyCreationView view;

    public ShareClickListener(MyCreationView view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("image/png");
            intent.putExtra("android.intent.extra.TEXT", this.view.getString(R.string.app_name) + " Create By Sample Studio :  https://play.google.com/store/apps/details?id=" + this.view.getPackageName());
            intent.putExtra("android.intent.extra.STREAM", this.view.imageUri);
            // Any exception thrown while building or starting the chooser is caught and ignored,
            // so the click then has no visible effect.
            this.view.startActivity(Intent.createChooser(intent, "My Photo"));
        } catch (Exception e) {
        }
    }
}
