/*
 * Drives CameraActivity against the camera from giveCamera: the stored effect and balance, zoom by
 * held buttons and by direct calls, saving, the interstitial every third shot, the way to the
 * effect screen, and the gallery. openCamera stores sepia and daylight before the activity is
 * built, then feeds the preview its surface. CameraView.camera and the buttons are static, so
 * tests reach them through the classes.
 */
package black.orange.mega.zoom.camera.corner;

import android.content.Intent;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CameraActivityTest extends AppTestBase {
    public CameraActivity activity;
    public CameraView view;

    /** The chosen effect and white balance, and the preview surface as the device gives it. */
    @Before
    public void openCamera() {
        giveCamera();
        // commit writes synchronously, so the values are in place before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("black.orange.mega.zoom.camera.corner", 0).edit()
                .putString("effects", "sepia").putString("balance", "daylight").commit();
        this.activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        this.view = this.activity.cameraView;
        // Calling the holder callbacks directly, with a 480 by 640 size, sets up the preview
        // without a real drawing surface.
        this.view.surfaceCreated(this.view.getHolder());
        this.view.surfaceChanged(this.view.getHolder(), 0, 480, 640);
    }

    public static void hold(View button) throws InterruptedException {
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Holding for 700 ms of real time is, in the test below, enough to step zoom from 0 to its
        // top of 48; the extra 100 ms and the idle let queued updates land.
        Thread.sleep(700);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Thread.sleep(100);
        idle();
    }

    @Test
    public void theStoredEffectAndWhiteBalanceReachTheCamera() {
        Camera.Parameters parameters = CameraView.camera.getParameters();
        assertEquals("sepia", parameters.getColorEffect());
        assertEquals("daylight", parameters.getWhiteBalance());
    }

    @Test
    public void holdingPlusZoomsInToX4AndMinusZoomsBack() throws InterruptedException {
        TextView label = this.activity.findViewById(R.id.zoomtext);
        hold(CameraActivity.plusButton);
        assertEquals("x4.0", label.getText().toString());
        // x4.0 on the label goes with camera zoom 48, the top step.
        assertEquals(48, CameraView.camera.getParameters().getZoom());
        hold(CameraActivity.minusButton);
        assertEquals(0, CameraView.camera.getParameters().getZoom());
        assertEquals(0, this.activity.zoomLevel);
    }

    @Test
    public void zoomMovesInStepsOf12BetweenZeroAnd48() {
        int[] up = {12, 24, 36, 48, 48};
        // Each call returns the new level: four steps of 12 reach 48, a fifth stays there, and one
        // zoomOut drops to 36.
        for (int level : up) {
            assertEquals(level, this.view.zoomIn());
        }
        assertEquals(36, this.view.zoomOut());
        // A camera that reports no zoom leaves it alone.
        this.view.maxZoom = 0;
        assertEquals(0, this.view.zoomIn());
    }

    @Test
    public void zoomStopsBelowTheCamerasMaximumAndReopensAReleasedCamera() {
        Camera.Parameters parameters = CameraView.camera.getParameters();
        // With max-zoom 30, a third step to 36 would pass the maximum, so zoom holds at 24;
        // releasing and recreating the surface makes the view use the new maximum.
        parameters.set("max-zoom", "30");
        CameraView.camera.setParameters(parameters);
        this.view.releaseCamera();
        this.view.surfaceCreated(this.view.getHolder());
        int[] up = {12, 24, 24};
        for (int level : up) {
            assertEquals(level, this.view.zoomIn());
        }
        assertEquals(24, CameraView.camera.getParameters().getZoom());

        this.view.releaseCamera();
        // zoomOut after releaseCamera still works and moves the reopened camera to 12.
        assertEquals(12, this.view.zoomOut());
        assertEquals(12, CameraView.camera.getParameters().getZoom());
    }

    @Test
    public void aPictureFolderThatCannotBeMadeSaysSoAndTheNextCaptureCanStart() throws Exception {
        File pictures = photos().getParentFile();
        // Removing the app folder and Pictures, then putting a plain file where Pictures was,
        // makes the save folder impossible to create.
        photos().delete();
        pictures.delete();
        assertTrue(pictures.createNewFile());
        CameraActivity.captureButton.performClick();
        assertEquals("Not saved", ShadowToast.getTextOfLatestToast());
        // readyForCapture back at true means a failed save does not block the next shot.
        assertTrue(this.view.readyForCapture);
    }

    @Test
    public void captureSavesAPhotoAndEveryThirdShowsTheAd() {
        assertTrue(this.activity.interstitialAd.isLoaded());
        CameraActivity.captureButton.performClick();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        File[] saved = photos().listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("IMG_\\d{8}_\\d{6}_\\d{3}\\.jpg"));
        assertTrue(this.view.readyForCapture);

        CameraActivity.captureButton.performClick();
        assertTrue(this.activity.interstitialAd.isLoaded());
        CameraActivity.captureButton.performClick();
        // The third capture shows the loaded ad, so it is no longer loaded, and clickCount is back
        // at 0 for the next three.
        assertFalse(this.activity.interstitialAd.isLoaded());
        assertEquals(0, this.activity.clickCount);
    }

    @Test
    public void settingsAndBackReleaseTheCameraAndOpenTheEffects() {
        this.activity.findViewById(R.id.settingbtn).performClick();
        // The static camera is null once released, which leaves it free for MainActivity to open.
        assertNull(CameraView.camera);
        opened(this.activity, MainActivity.class);
        assertTrue(this.activity.isFinishing());

        this.activity.onBackPressed();
        opened(this.activity, MainActivity.class);
    }

    @Test
    public void theGalleryIsEmptyWithoutPhotosAndOpensOneOnceScanned() throws Exception {
        CameraActivity.galleryButton.performClick();
        // The first tap comes before photos() creates the folder, so a missing folder gives this
        // toast.
        assertEquals("Gallery is empty", ShadowToast.getTextOfLatestToast());
        // An empty folder counts as empty too.
        File folder = photos();
        CameraActivity.galleryButton.performClick();
        assertEquals(2, ShadowToast.shownToastCount());

        new File(folder, "IMG_20260101_120000.jpg").createNewFile();
        CameraActivity.galleryButton.performClick();
        Intent view = null;
        // The scan runs in the background, so this polls up to 50 times at 50 ms, about 2.5 s, for
        // the view intent.
        for (int i = 0; i < 50 && view == null; i++) {
            Thread.sleep(50);
            idle();
            view = shadowOf(this.activity).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_VIEW, view.getAction());
    }
}
