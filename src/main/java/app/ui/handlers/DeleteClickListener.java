/*
 * Asks the user to confirm, then deletes the file at the MyCreationView's imagePath and closes
 * that screen. The listener keeps a reference to the activity and reads imagePath only when "Yes"
 * is pressed, so the path in place at that moment is the one deleted.
 */
package app.ui.handlers;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import black.orange.mega.zoom.camera.corner.MyCreationView;

import java.io.File;

public  class DeleteClickListener implements View.OnClickListener {
    public final MyCreationView view;

    public DeleteClickListener(MyCreationView view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(this.view).setIcon(android.R.drawable.ic_dialog_alert).setTitle("Delete File ?").setMessage("Are you sure you want to delete Your Creation?. You will lose it permanently.").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // File.delete returns false when the file is missing or cannot be removed; then no
                // toast appears, but the screen still finishes on the next line.
                if (new File(DeleteClickListener.this.view.imagePath).delete()) {
                    Toast.makeText(DeleteClickListener.this.view, "Creation deleted.", Toast.LENGTH_SHORT).show();
                }
                DeleteClickListener.this.view.finish();
            }
        }).setNegativeButton("No", null).show();
    }
}
