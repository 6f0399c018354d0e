package black.orange.mega.zoom.camera.corner;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Spinner;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Test;
import org.robolectric.Robolectric;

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
        assertEquals("sepia", effects.getItemAtPosition(2));
        assertEquals("cloudy-daylight", balances.getItemAtPosition(2));

        effects.setSelection(2);
        balances.setSelection(1);
        idle();
        SharedPreferences prefs = main.getSharedPreferences(main.getPackageName(), 0);
        assertEquals("sepia", prefs.getString("effects", null));
        assertEquals("daylight", prefs.getString("balance", null));
        assertEquals(1, prefs.getInt("aa", 0));

        main.findViewById(R.id.button1).performClick();
        assertNull(main.camera);
        opened(main, CameraActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void itsNativeAdShowsInTheCard() {
        giveCamera();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.cardView.getVisibility());
        assertTrue(main.layoutContainer.getChildAt(0) instanceof UnifiedNativeAdView);
        assertEquals(View.GONE, ((UnifiedNativeAdView) main.layoutContainer.getChildAt(0)).getIconView().getVisibility());
    }
}
