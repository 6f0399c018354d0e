/*
 * Effect-selection screen. On creation it starts the StartApp SDK, sets up a custom toolbar,
 * configures and fires a Google native ad request, and bumps a counter in the preferences file.
 * Each resume opens the camera to fill two spinners with its supported color effects and
 * white-balance modes. The spinner listeners write the chosen strings into that preferences file
 * under "effects" and "balance". Each pause releases the camera, and so does the continue button
 * before it opens CameraActivity and finishes this screen, so the camera is held only from resume
 * until one of those points. populateAdView fills a native ad view from a loaded ad and is not
 * called anywhere inside this class.
 */
package black.orange.mega.zoom.camera.corner;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import app.ui.handlers.MainBackClickListener;
import app.ui.handlers.MainBannerListener;
import app.ui.handlers.MainNativeAdListener;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import e.e.b.a.e.a.a5;
import e.e.b.a.e.a.b0;
import e.e.b.a.e.a.fy1;
import e.e.b.a.e.a.jx1;
import e.e.b.a.e.a.k2;
import e.e.b.a.e.a.oy1;
import e.e.b.a.e.a.sa;
import e.e.b.a.e.a.t4;

import java.util.List;

public class MainActivity extends AppCompatActivity {

    /**
     * Holds an open camera only between onResume and onPause or the continue click; it is set back
     * to null after every release so a later release is skipped.
     */
    public android.hardware.Camera camera;

    public Spinner spinner1, spinner2;
    public LinearLayout layoutContainer;

    public TextView title;
    public ImageView arrow;

    public ActionBar mActionBar;

    public SharedPreferences prefs;

    /**
     * Created at field initialisation with this activity, before onCreate runs, and used again by
     * onBackPressed.
     */
    public StartAppAd startAppAd = new StartAppAd(this);

    public LinearLayout button1;
    public CardView cardView;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back press is forwarded to the StartApp ad after the default handling, then the
        // activity is finished.
        startAppAd.onBackPressed();
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // The SDK is initialised with the application ID from resources before its splash ad is
        // turned off.
        StartAppSDK.init(this, getString(R.string.ApplicationID), false);
        StartAppAd.disableSplash();

        Toolbar mToolbar = (Toolbar) findViewById(R.id.main_toolbar_actionbar);
        title = (TextView) findViewById(R.id.toolbar_title);
        title.setText("Select Effect");
        title.setTextColor(getResources().getColor(R.color.white));
        title.setTextSize(22);

        arrow = (ImageView) findViewById(R.id.arrow);
        arrow.setOnClickListener(new MainBackClickListener(this));

        setSupportActionBar(mToolbar);
        mActionBar = getSupportActionBar();
        // The toolbar's own title is hidden because the custom TextView above shows the screen
        // title instead.
        mActionBar.setDisplayShowTitleEnabled(false);
        mActionBar.setDisplayHomeAsUpEnabled(false);


        String aid = getResources().getString(R.string.google_app_id);


        b0.a().a(this, aid);

        Context context = getApplicationContext();


        String google_native_id = getString(R.string.google_native_id);

        e.e.b.a.b.k.j.a(context, "context cannot be null");


        oy1 loaderBuilder = fy1.i.b.a(context, google_native_id, new sa());

        MainNativeAdListener google_native_ad_listener = new MainNativeAdListener(this);

        // Each configuration step on the loader builder has its own try, so a RemoteException in
        // one step is only logged and the later steps still run.
        try {
            loaderBuilder.a(new a5(google_native_ad_listener));
        } catch (RemoteException e1) {
            e.e.b.a.b.k.j.d("Failed to add google native ad listener", e1);

        }


        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Native video ads start with sound on; these options reach the loader wrapped in the
        // native ad options below.
        videoOptionsBuilder.setStartMuted(false);
        VideoOptions videoOptions = videoOptionsBuilder.build();

        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        NativeAdOptions adOptions = adOptionsBuilder.build();
        try {
            loaderBuilder.a(new k2(adOptions));
        } catch (RemoteException e1) {
            e.e.b.a.b.k.j.d("Failed to specify native ad options", e1);
        }


        MainBannerListener main_banner_listener = new MainBannerListener(this);

        try {
            loaderBuilder.b(new jx1(main_banner_listener));
        } catch (RemoteException e1) {
            e.e.b.a.b.k.j.d("Failed to set AdListener.", e1);
        }

        AdLoader adLoader = null;
        try {
            adLoader = new AdLoader(context, loaderBuilder.L0());
        } catch (RemoteException e1) {
            e.e.b.a.b.k.j.c("Failed to build AdLoader.", e1);
        }
        // A plain request with no extra targeting is sent as soon as the loader is built.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adLoader.loadAd(adRequestBuilder.build());

        // Preferences file named after the package, private to the app. The listeners
        // below write to this same file.
        prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);

        // Counter of how often this screen has been created: the first creation reads the default
        // 0 and stores 1, the next reads 1 and stores 2.
        int aa = prefs.getInt("aa", 0);

        // commit writes synchronously, so the new value is on disk before the layout work
        // continues.
        prefs.edit().putInt("aa", aa + 1).commit();


        spinner1 = (Spinner) findViewById(R.id.spinner1);
        spinner2 = (Spinner) findViewById(R.id.spinner2);

        button1 = (LinearLayout) findViewById(R.id.button1);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The camera is released before CameraActivity starts so that the next screen can
                // open it. finish removes this screen from the back stack.
                if (camera  != null) {
                    camera.release();
                    camera  = null;
                }

                Intent goToNextActivity = new Intent(getApplicationContext(), CameraActivity.class);
                startActivity(goToNextActivity);
                finish();
            }
        });
    }

    /**
     * Saves the chosen white-balance mode. position indexes the same list that backs the spinner's
     * adapter, so it always maps to the string the user sees.
     */
    public class BalanceSelectionListener implements Spinner.OnItemSelectedListener {
        public final MainActivity activity;
        public final List<String> balances;

        public BalanceSelectionListener(MainActivity activity, List<String> balances) {
            this.activity = activity;
            this.balances = balances;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
            // Stored under "balance" in the package-named preferences file, written synchronously
            // with commit.
            activity.prefs.edit().putString("balance", balances.get(position)).commit();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Saves the chosen color effect under "effects". As an inner class it writes through the outer
     * activity's prefs field rather than through a passed-in activity.
     */
    public class EffectSelectionListener implements Spinner.OnItemSelectedListener {
        public final List<String> effects;

        public EffectSelectionListener(List<String> effects) {
            this.effects = effects;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
            prefs.edit().putString("effects", effects.get(position)).commit();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }

    }

    /**
     * Reopens the camera on every resume and rebuilds both spinners from its parameters. The outer
     * catch swallows any failure, such as a camera held by another app, leaving the spinners as
     * they were.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            // Camera.open returns null when there is no back-facing camera; the next line then
            // throws and the outer catch absorbs it.
            camera  = Camera.open();
            List<String> effects = camera.getParameters().getSupportedColorEffects();
            List<String> balances = camera.getParameters().getSupportedWhiteBalance();
            // The inner try keeps a white-balance failure local: only spinner2 is hidden, and the
            // effects spinner is still filled.
            try {
                if (camera  == null) {
                    camera  = Camera.open();
                }

                ArrayAdapter<String> balance = new ArrayAdapter<String>(this, R.layout.spinner_item, balances);

                spinner2.setAdapter(balance);
                spinner2.setOnItemSelectedListener(new BalanceSelectionListener(this, balances));
            } catch (Exception exception) {
                // INVISIBLE keeps the spinner's space in the layout, so the rest of the screen
                // does not shift.
                spinner2.setVisibility(View.INVISIBLE);
            }

            ArrayAdapter<String> effect = new ArrayAdapter<String>(this, R.layout.spinner_item, effects);

            spinner1.setAdapter(effect);
            spinner1.setOnItemSelectedListener(new EffectSelectionListener(effects));

            if (camera  == null) {
                camera  = Camera.open();
            }

            camera.getParameters().getSupportedWhiteBalance();
        } catch (Exception e1) {
        }
    }

    @Override
    public void onPause() {
        // Released before super.onPause so the camera is free for other apps while this screen is
        // in the background.
        if (camera  != null) {
            camera.release();
            camera  = null;
        }
        super.onPause();
    }

    /**
     * Registers each asset view with the ad view, then fills it from the ad. Most optional assets
     * that are null become INVISIBLE so they keep their space, while a missing icon becomes GONE.
     */
    public final void populateAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));


        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());


        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // the icon is read from the SDK's own native ad implementation
        t4 nativeAdImpl = (t4) nativeAd;
        if (nativeAdImpl.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }


        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        // The rating arrives as a Double and is narrowed to float for the RatingBar.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Attached only after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);

        VideoController vc = nativeAd.getVideoController();

        // A lifecycle callback is attached only to ads that carry video; its onVideoEnd does
        // nothing.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {

                }

            });
        }
    }

}
