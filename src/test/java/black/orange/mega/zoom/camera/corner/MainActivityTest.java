/*
 * Tests MainActivity, where the effect and white balance are picked. The spinners list what the
 * camera reports, the choices are saved to the package-named preferences, and the button releases
 * the camera before opening CameraActivity. A second case swaps in HeldCamera so that opening
 * fails, and a third checks the native ad card.
 */
package black.orange.mega.zoom.camera.corner;

import android.content.SharedPreferences;
import android.hardware.Camera;
import android.view.View;
import android.widget.Spinner;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTestBase {

    @Test
    public void theSpinnersListTheCameraAndStoreTheChoiceThenOpenTheCamera() {
        giveCamera();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Spinner effects = main.findViewById(R.id.spinner1);
        Spinner balances = main.findViewById(R.id.spinner2);
        assertEquals(3, effects.getCount());
        // Position 2 is the third entry of each list that giveCamera set.
        assertEquals("sepia", effects.getItemAtPosition(2));
        assertEquals("cloudy-daylight", balances.getItemAtPosition(2));

        effects.setSelection(2);
        balances.setSelection(1);
        // Selections reach their listeners through the looper, so the preferences are checked only
        // after idle.
        idle();
        SharedPreferences prefs = main.getSharedPreferences(main.getPackageName(), 0);
        assertEquals("sepia", prefs.getString("effects", null));
        assertEquals("daylight", prefs.getString("balance", null));
        assertEquals(1, prefs.getInt("aa", 0));

        main.findViewById(R.id.button1).performClick();
        // The activity drops its camera before opening CameraActivity, whose view opens it again.
        assertNull(main.camera);
        opened(main, CameraActivity.class);
        assertTrue(main.isFinishing());
    }

    /** A camera that another app holds: opening it fails as the platform's does. */
    @Implements(Camera.class)
    public static class HeldCamera extends ShadowCamera {
        @Implementation
        protected static Camera open() {
            throw new RuntimeException("Fail to connect to camera service");
        }
    }

    /**
     * The Config annotation limits this shadow to this one test.
     */
    @Test
    @Config(shadows = HeldCamera.class)
    public void aCameraThatCannotBeOpenedLeavesTheListsEmptyAndTheScreenUp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(main.camera);
        // A failed open leaves the activity without a camera and the effect spinner without an
        // adapter, yet the button still moves on.
        assertNull(((Spinner) main.findViewById(R.id.spinner1)).getAdapter());
        main.findViewById(R.id.button1).performClick();
        opened(main, CameraActivity.class);
    }

    @Test
    public void itsNativeAdShowsInTheCard() {
        giveCamera();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.cardView.getVisibility());
        assertTrue(main.layoutContainer.getChildAt(0) instanceof UnifiedNativeAdView);
        // The ad's icon view is gone, as in Home_Activity's ad.
        assertEquals(View.GONE, ((UnifiedNativeAdView) main.layoutContainer.getChildAt(0)).getIconView().getVisibility());
    }
}
