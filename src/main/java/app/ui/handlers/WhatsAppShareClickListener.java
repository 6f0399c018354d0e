/*
 * Sends the MyCreationView's image and a promotional text directly to WhatsApp, and reports any
 * failure in a toast.
 */
package app.ui.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import black.orange.mega.zoom.camera.corner.MyCreationView;
import black.orange.mega.zoom.camera.corner.R;

public class WhatsAppShareClickListener implements View.OnClickListener {
    public final MyCreationView view;

    public WhatsAppShareClickListener(MyCreationView view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            // Setting the package limits the intent to WhatsApp, so startActivity throws
            // ActivityNotFoundException when no WhatsApp activity can take it, which the first
            // catch handles.
            intent.setPackage("com.whatsapp");
            intent.setType("image/*");
            intent.putExtra("android.intent.extra.TEXT", this.view.getString(R.string.app_name) + " Create By Sample Studio :  https://play.google.com/store/apps/details?id=" + this.view.getPackageName());
            intent.putExtra("android.intent.extra.STREAM", this.view.imageUri);
            this.view.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.view, "Whatsapp App is not Found", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Any other failure shows the exception's own message as the toast text.
            Toast.makeText(this.view, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
