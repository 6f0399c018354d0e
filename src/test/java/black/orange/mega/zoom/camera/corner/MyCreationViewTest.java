/*
 * Tests MyCreationView on an empty file in the photo folder: the content URI it builds, the share
 * chooser, sending to three apps' packages, the not-found toasts and the delete dialog. openPhoto
 * points external storage at the folder two levels above the save folder, empties FileProvider's
 * cached roots, and opens the screen with imgPath. From then on, a start that no installed
 * activity handles throws, as it would on a device.
 */
package black.orange.mega.zoom.camera.corner;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyCreationViewTest extends AppTestBase {
    public File photo;
    public MyCreationView view;

    @Before
    public void openPhoto() throws Exception {
        this.photo = new File(photos(), "IMG_20260101_120000.jpg");
        this.photo.createNewFile();
        // FileProvider's external-path root, and its cache of roots kept from earlier tests.
        ShadowEnvironment.setExternalStorageDirectory(photos().getParentFile().getParentFile().toPath());
        // The cache is static, so without clearing it, a root from an earlier test's storage path
        // would still be used.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCreationView.class)
                .putExtra("imgPath", this.photo.getAbsolutePath());
        this.view = Robolectric.buildActivity(MyCreationView.class, intent).setup().get();
        // checkActivities(true) makes startActivity throw ActivityNotFoundException when no
        // activity matches, which is what brings the not-found toasts.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    /** An app with a launcher entry that takes shared images. */
    public static void install(String pkg) throws Exception {
        ShadowPackageManager manager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        // Registering the component under both a launcher filter and an image send filter lets
        // lookups of either kind find it.
        manager.addActivityIfNotPresent(component);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        manager.addIntentFilterForActivity(component, launcher);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND, "image/*");
        send.addCategory(Intent.CATEGORY_DEFAULT);
        manager.addIntentFilterForActivity(component, send);
    }

    @Test
    public void shareSendsTheFilesContentUriThroughAChooser() {
        // The space in the folder name is encoded as %20 in the URI.
        assertEquals(Uri.parse("content://black.orange.mega.zoom.camera.corner.myfileprovider/photos/Zoom%20Camera/IMG_20260101_120000.jpg"),
                this.view.imageUri);
        // No activity is registered for the chooser, so the check is turned off for this share.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        this.view.findViewById(R.id.ic_share).performClick();
        Intent chooser = shadowOf(this.view).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(this.view.imageUri, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void eachAppSendsToItsPackageWhenInstalled() throws Exception {
        // Buttons and packages pair by index; each app is installed just before its button is
        // tapped.
        int[] buttons = {R.id.ic_what, R.id.ic_insta, R.id.ic_face};
        String[] packages = {"com.whatsapp", "com.instagram.android", "com.facebook.katana"};
        for (int i = 0; i < buttons.length; i++) {
            install(packages[i]);
            this.view.findViewById(buttons[i]).performClick();
            Intent send = shadowOf(this.view).getNextStartedActivity();
            assertEquals(packages[i], send.getPackage());
            assertEquals(this.view.imageUri, send.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }

    @Test
    public void eachAppToastsNotFoundWhenMissing() {
        int[] buttons = {R.id.ic_what, R.id.ic_insta, R.id.ic_face};
        // The toasts differ in their trailing periods and must match exactly.
        String[] toasts = {"Whatsapp App is not Found", "Instagram App is not Found.", "Facebook App is not Found."};
        for (int i = 0; i < buttons.length; i++) {
            this.view.findViewById(buttons[i]).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void deleteAsksThenYesDeletesAndClosesWhileNoKeeps() {
        this.view.findViewById(R.id.ic_delete).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // idle lets the dialog's click handling run before the file is checked.
        idle();
        assertTrue(this.photo.exists());
        assertFalse(this.view.isFinishing());

        this.view.findViewById(R.id.ic_delete).performClick();
        // A second dialog is opened because the first one closed after its negative button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(this.photo.exists());
        assertEquals("Creation deleted.", ShadowToast.getTextOfLatestToast());
        assertTrue(this.view.isFinishing());
    }
}
