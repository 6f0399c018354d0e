/*
 * Static helpers for the test classes that extend it, along with the Robolectric runner: draining
 * the looper, polling for background results, checking the next started screen, registering a
 * camera with known parameters, and finding the folder the app saves into.
 */
package black.orange.mega.zoom.camera.corner;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the main looper, started screens, the camera device and the photo folder. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    public static void idle() {
        // Runs every task already queued on the main looper, such as posted callbacks and listener
        // calls.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds, for up to ten seconds, while background work finishes. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Sleeps before each idle so background threads can post their results; on timeout it
        // returns without error, and the caller's own assertion fails.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            idle();
        }
    }

    /** Asserts that the activity opened the given screen next, and returns that intent. */
    public static Intent opened(Activity activity, Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // checked only once; if nothing was started, it is null and the next line throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The device's camera, as a phone would list it; later opens of camera 0 see these. */
    public static void giveCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
        // Opening and releasing the camera once stores these parameters, which MainActivityTest's
        // spinners then list as three effects and three balances.
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        parameters.set("effect-values", "none,mono,sepia");
        parameters.set("whitebalance-values", "auto,daylight,cloudy-daylight");
        parameters.set("zoom-supported", "true");
        parameters.set("max-zoom", "60");
        camera.setParameters(parameters);
        camera.release();
    }

    /** Pictures/<app_name>, where the camera saves. */
    public static File photos() {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Zoom Camera");
        folder.mkdirs();
        return folder;
    }
}
