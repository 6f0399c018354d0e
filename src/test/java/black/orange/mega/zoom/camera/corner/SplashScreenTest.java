package black.orange.mega.zoom.camera.corner;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashScreenTest extends AppTestBase {
    public static final String[] ALL = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final int[] DENIED = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED,
            PackageManager.PERMISSION_GRANTED};

    @Test
    public void withPermissionsTheClosedAdLeadsToTheStartScreenOnce() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ALL);
        // setup() runs the main looper, where the ad loads, shows and closes.
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        opened(splash, StartActivity.class);
        assertTrue(splash.isFinishing());
        assertFalse(splash.readyToStart);
    }

    @Test
    public void withoutPermissionsItAsksForThemAndWaits() {
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(102, request.requestCode);
        assertArrayEquals(ALL, request.requestedPermissions);
        assertNull(splash.interstitialAd);

        splash.onRequestPermissionsResult(102, ALL, new int[3]);
        assertEquals("Please wait App Start...", ShadowToast.getTextOfLatestToast());
        idle();
        opened(splash, StartActivity.class);
    }

    @Test
    public void aDenialAsksAgainThroughTheDialogOrPointsToSettings() {
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        splash.onRequestPermissionsResult(102, ALL, DENIED);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Storage Permission required for this app", shadowOf(dialog).getMessage());
        ShadowActivity.PermissionsRequest first = shadowOf(splash).getLastRequestedPermission();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNotSame(first, shadowOf(splash).getLastRequestedPermission());
        assertNull(splash.interstitialAd);

        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        splash.onRequestPermissionsResult(102, ALL, DENIED);
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());

        // Cancel on the dialog closes the app at the splash.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        splash.onRequestPermissionsResult(102, ALL, DENIED);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(splash.isFinishing());
    }
}
