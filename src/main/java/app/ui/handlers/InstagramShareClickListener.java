/*
 * Shares the MyCreationView's image and a promotional text to the Instagram app when it is
 * installed, and otherwise shows a toast.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import black.orange.mega.zoom.camera.corner.MyCreationView;
import black.orange.mega.zoom.camera.corner.R;

public class InstagramShareClickListener implements View.OnClickListener {
    public final MyCreationView view;

    public InstagramShareClickListener(MyCreationView view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher entry, so this check chooses between sending and the toast.
        if (this.view.getPackageManager().getLaunchIntentForPackage("com.instagram.android") != null) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setPackage("com.instagram.android");
            // The text is the app name plus a store link built from this app's own package name.
            intent.putExtra("android.intent.extra.TEXT", this.view.getString(R.string.app_name) + " Create By Sample Studio :  https://play.google.com/store/apps/details?id=" + this.view.getPackageName());
            intent.putExtra("android.intent.extra.STREAM", this.view.imageUri);
            intent.setType("image/jpeg");
            this.view.startActivity(intent);
            // Returning here keeps the not-found toast from also showing after a successful start.
            return;
        }
        Toast.makeText(this.view, "Instagram App is not Found.", Toast.LENGTH_SHORT).show();
    }
}
