/*
 * Sets up the home screen: a custom toolbar with a back arrow, an interstitial loaded at once, two
 * buttons and a native ad. Both buttons go through openWithAd, which uses the one interstitialAd
 * created in onCreate, so a shown ad stays unloaded until a new one arrives. The native ad loader
 * is assembled step by step on loaderBuilder. The ad listener, the options and the event listener
 * are all added before the AdLoader is built and asked to load.
 */
package black.orange.mega.zoom.camera.corner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.handlers.HomeAdListener;
import app.ui.handlers.HomeBackClickListener;
import app.ui.handlers.HomeBannerListener;
import app.ui.handlers.HomeNativeAdListener;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import e.e.b.a.e.a.a5;
import e.e.b.a.e.a.fy1;
import e.e.b.a.e.a.jx1;
import e.e.b.a.e.a.k2;
import e.e.b.a.e.a.oy1;
import e.e.b.a.e.a.sa;

/**
 * The screen Start leads to: the camera (through the effect choice) and the saved photos, with a
 * native ad below them. HomeNativeAdListener puts the ad into frameLayout.
 */
public class Home_Activity extends AppCompatActivity {

    public InterstitialAd interstitialAd;
    public FrameLayout frameLayout;

    public ActionBar mActionBar;
    public TextView title;
    public ImageView arrow;

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home);

        Toolbar mToolbar = (Toolbar) findViewById(R.id.main_toolbar_actionbar);
        title = (TextView) findViewById(R.id.toolbar_title);
        // The toolbar's own title is hidden below, so this TextView carries the app name;
        // setTextSize takes scaled pixels, so 22 means 22 sp.
        title.setText(getString(R.string.app_name));
        title.setTextColor(getResources().getColor(R.color.white));
        title.setTextSize(22);

        arrow = (ImageView) findViewById(R.id.arrow);
        // HomeBackClickListener gets this activity; in HomeActivityTest, a tap on the arrow leaves
        // the screen finishing.
        arrow.setOnClickListener(new HomeBackClickListener(this));

        setSupportActionBar(mToolbar);
        mActionBar = getSupportActionBar();
        mActionBar.setDisplayShowTitleEnabled(false);
        mActionBar.setDisplayHomeAsUpEnabled(false);

        // HomeAdListener loads the next one each time this one is closed.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.google_full_id));
        interstitialAd.setAdListener(new HomeAdListener(this));
        // Loading in onCreate gives the ad time to be ready before the first button tap; until
        // then, openWithAd opens screens without it.
        interstitialAd.loadAd(new AdRequest.Builder().build());

        findViewById(R.id.home_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MainActivity is where the effect and white balance are chosen before the camera
                // opens.
                openWithAd(MainActivity.class);
            }
        });
        findViewById(R.id.home_creation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWithAd(MyCreation.class);
            }
        });

        Context context = getApplicationContext();
        e.e.b.a.b.k.j.a(context, "context cannot be null");
        // loaderBuilder gathers, for the google_native_id unit, everything added in the steps
        // below; each step catches its own RemoteException, so one failure does not skip the rest.
        oy1 loaderBuilder = fy1.i.b.a(context, getString(R.string.google_native_id), new sa());
        try {
            loaderBuilder.a(new a5(new HomeNativeAdListener(this)));
        } catch (RemoteException e1) {
            e.e.b.a.b.k.j.d("Failed to add google native ad listener", e1);
        }

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Video in the native ad starts with sound.
        videoOptionsBuilder.setStartMuted(false);
        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptionsBuilder.build());
        try {
            loaderBuilder.a(new k2(adOptionsBuilder.build()));
        } catch (RemoteException e1) {
            e.e.b.a.b.k.j.d("Failed to specify native ad options", e1);
        }

        try {
            loaderBuilder.b(new jx1(new HomeBannerListener(this)));
        } catch (RemoteException e1) {
            e.e.b.a.b.k.j.d("Failed to set AdListener.", e1);
        }

        AdLoader adLoader = null;
        try {
            adLoader = new AdLoader(context, loaderBuilder.L0());
        } catch (RemoteException e1) {
            e.e.b.a.b.k.j.c("Failed to build AdLoader.", e1);
        }
        // The request is sent last, after every listener and option has been added to the builder.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Opens the screen first, then shows the interstitial on top if one has loaded, as MyCreation
     * does.
     */
    public void openWithAd(Class<?> screen) {
        // If no ad has loaded yet, the screen still opens and the tap shows nothing more.
        startActivity(new Intent(Home_Activity.this, screen));
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /** Fills the google_native_ad views, the layout StartActivity's ad uses too. */
    public final void populateAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Delegating to the static StartActivity method keeps both screens' ad views filled the
        // same way.
        StartActivity.populateAdView(nativeAd, adView);
    }
}
