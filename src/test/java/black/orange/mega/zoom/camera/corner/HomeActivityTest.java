/*
 * Builds Home_Activity and follows its two buttons, its back arrow and its native ad.
 */
package black.orange.mega.zoom.camera.corner;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HomeActivityTest extends AppTestBase {

    @Test
    public void itsWaysOpenTheCameraAndMyCreationShowingTheLoadedAd() {
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        assertTrue(home.interstitialAd.isLoaded());
        home.findViewById(R.id.home_camera).performClick();
        opened(home, MainActivity.class);
        // The camera tap shows the interstitial, which leaves it unloaded until the looper runs.
        assertFalse(home.interstitialAd.isLoaded());
        // HomeAdListener loads the next ad once this one is closed.
        idle();
        assertTrue(home.interstitialAd.isLoaded());

        home.findViewById(R.id.home_creation).performClick();
        opened(home, MyCreation.class);

        // The arrow leaves the activity finishing, through HomeBackClickListener.
        home.findViewById(R.id.arrow).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void itsNativeAdFillsThePlaceholderHidingMissingAssets() {
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        UnifiedNativeAdView ad = (UnifiedNativeAdView) home.frameLayout.getChildAt(0);
        // frameLayout is the fl_adplaceholder view, and the ad view sits in it as its first child.
        assertEquals(home.findViewById(R.id.fl_adplaceholder), home.frameLayout);
        // The test ad lacks a body, a call to action and a rating, so those views are invisible
        // and keep their space, while the missing icon is gone and takes none.
        assertEquals(View.INVISIBLE, ad.getBodyView().getVisibility());
        assertEquals(View.INVISIBLE, ad.getCallToActionView().getVisibility());
        assertEquals(View.GONE, ad.getIconView().getVisibility());
        assertEquals(View.INVISIBLE, ad.getStarRatingView().getVisibility());
        assertTrue(ad.nativeAd != null);
    }
}
