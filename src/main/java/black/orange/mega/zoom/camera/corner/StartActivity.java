/*
 * The start screen: a toolbar showing the app name, and a start button that opens Home_Activity.
 * On every resume with a usable network, a background task posts this package name to a server and
 * parses the JSON reply into a list of other apps. It shuffles that list and signals the main
 * thread through a handler message 0. The handler then inflates a grid of store links together
 * with a native ad. The fields apps, shuffledApps and responseBody are written on the background
 * thread and read on the main thread only after that message. Pressing back opens ExitActivity and
 * closes this screen.
 */
package black.orange.mega.zoom.camera.corner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.handlers.TextHolder;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import e.e.b.a.e.a.a5;
import e.e.b.a.e.a.fy1;
import e.e.b.a.e.a.jx1;
import e.e.b.a.e.a.k2;
import e.e.b.a.e.a.oy1;
import e.e.b.a.e.a.sa;
import e.e.b.a.e.a.t4;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StartActivity extends AppCompatActivity {
    public ViewHolder viewHolder;
    public Context context;
    /**
     * Replaced by a new list at the start of each fetch, filled on the background thread, then
     * read by the handler and bound to the grid.
     */
    public ArrayList<TextHolder> shuffledApps = new ArrayList();
    /**
     * Indices of apps already drawn during the shuffle, used to reject repeat draws.
     */
    public ArrayList<Integer> shuffledIndices;
    /**
     * Built during construction on the main thread, so handleMessage runs there and may touch
     * views. Message 0 means a fetch finished. An empty result shows nothing, leaving any earlier
     * grid in place. Message 99 is sent on failure and is not acted on.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0 && StartActivity.this.shuffledApps.size() > 0) {
                StartActivity.this.showAppLinks(StartActivity.this.shuffledApps);
            }

        }
    };
    public Button startButton;
    public TextView titleView;
    public ImageView arrowView;
    public FrameLayout adPlaceholder;
    public ActionBar mActionBar;
    @SuppressLint("NewApi")
    public String responseBody;
    /**
     * Set from this app's package name so the server list can skip this app itself.
     */
    public String ownPackageName;
    public String appListUrl;
    /**
     * Server list in reply order, before shuffling. Filled only by fetchAppList.
     */
    public ArrayList<TextHolder> apps = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_start);
        Toolbar toolbar = findViewById(R.id.main_toolbar_actionbar);
        this.titleView = findViewById(R.id.toolbar_title);
        this.titleView.setText(this.getResources().getString(R.string.app_name));
        this.titleView.setTextColor(this.getResources().getColor(R.color.white));
        this.titleView.setTextSize(25.0F);
        this.arrowView = findViewById(R.id.arrow);
        // The arrow is hidden on this screen; only the title text shows.
        this.arrowView.setVisibility(View.GONE);
        this.setSupportActionBar(toolbar);
        this.mActionBar = this.getSupportActionBar();
        // The toolbar's built-in title is off because titleView already shows the app name.
        this.mActionBar.setDisplayShowTitleEnabled(false);
        this.mActionBar.setDisplayHomeAsUpEnabled(false);
        this.startButton = findViewById(R.id.start_btn);
        this.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The start screen is not finished here, so back from Home_Activity returns to it.
                Intent intent = new Intent(StartActivity.this.getApplicationContext(), Home_Activity.class);
                StartActivity.this.startActivity(intent);
            }
        });
        // Set last. It is first read in fetchAppList and showAppLinks, which only run after
        // onResume, and onResume always follows onCreate.
        this.context = this;
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * For the rate item, the market: scheme is tried first. If no app handles it,
     * ActivityNotFoundException falls back to the web store page for the same package. Every other
     * item goes to the default handling.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_rate) {
            try {
                this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + this.getPackageName())));
                return true;
            } catch (ActivityNotFoundException ex) {
                this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
                return true;
            }
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Built again on every resume, before the task that reads it from the background thread.
        this.appListUrl = "http://www" + "." + "sample-host" +
                ".example" + "/" + "MoreApps" + "/" + "AppFront" + "/" + "appfront.php";
        // Each resume with a network starts another fetch, so the list refreshes whenever the
        // screen returns to the front.
        if (this.isNetworkAvailable()) {
            new LoadAppsTask().execute();
        }

    }

    /**
     * True only when an active network exists and reports connected-or-connecting, available and
     * connected. With no active network it returns false at the first check.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting() && connectivityManager.getActiveNetworkInfo().isAvailable() &&
                connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * Runs on the background thread. It sends a POST with one form field, packagename, and expects
     * a JSON object whose "data" array holds objects with AppName, PkgName and AppIcon. Entries
     * whose PkgName equals this app's package are skipped. For example, three entries with the
     * second naming this app add two items to apps. A JSONException stops the loop, but items
     * added before it stay.
     */
    public final void fetchAppList() {
        DefaultHttpClient client = new DefaultHttpClient();
        HttpPost post = new HttpPost(this.appListUrl);

        try {
            ArrayList params = new ArrayList(3);
            params.add(new BasicNameValuePair("packagename", this.context.getPackageName()));
            // If the form body cannot be encoded, the method returns before any request, and apps
            // stays empty.
            post.setEntity(new UrlEncodedFormEntity(params));
        } catch (IOException ignored) {
            return;
        }

        try {
            HttpResponse response = client.execute(post);
            HttpEntity entity = response.getEntity();
            // The whole reply body is read as text. Any network or read exception is swallowed and
            // responseBody keeps its old value.
            this.responseBody = EntityUtils.toString(entity);
        } catch (Exception ignored) {
        }

        try {
            Log.i("Response : ", this.responseBody);
            JSONObject responseJson = new JSONObject(this.responseBody);
            JSONArray dataArray = responseJson.getJSONArray("data");

            for (int index = 0; index < dataArray.length(); ++index) {
                JSONObject appJson = dataArray.getJSONObject(index);
                String appName = appJson.getString("AppName");
                String pkgName = appJson.getString("PkgName");
                String appIcon = appJson.getString("AppIcon");
                // Only this side is trimmed. PkgName from the server must match exactly, so stray
                // spaces around it keep this app in the list.
                this.ownPackageName = this.getApplicationContext().getPackageName().trim();
                if (!pkgName.equals(this.ownPackageName)) {
                    TextHolder app = new TextHolder();
                    app.appName = appName;
                    app.pkgName = pkgName;
                    app.appIcon = appIcon;
                    this.apps.add(app);
                }
            }
        } catch (JSONException ignored) {

        }

    }

    @SuppressLint("NewApi")
    @Override
    public void onBackPressed() {
        // Finishing here removes the start screen from the back stack once ExitActivity opens.
        this.startActivity(new Intent(this, ExitActivity.class));
        this.finish();
    }

    /**
     * Called on the main thread from the handler with a non-empty list. It inflates a fresh link
     * view into orange_link_layout and makes that layout visible. The ad text opens
     * Activity_Policy. It then starts a native ad load into the new placeholder and binds the list
     * to a grid that asks before opening an app's store page.
     */
    public final void showAppLinks(final ArrayList<TextHolder> appList) {
        if (appList.size() >= 0) {
            RelativeLayout linkLayout = findViewById(R.id.orange_link_layout);
            linkLayout.setVisibility(View.VISIBLE);
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View linkView = inflater.inflate(R.layout.orange_front_link_layout, null);
            // The new link view replaces any shown by an earlier fetch.
            linkLayout.removeAllViews();
            linkLayout.addView(linkView);
            TextView adText = linkView.findViewById(R.id.ad_txt);
            adText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StartActivity.this.startActivity(new Intent(StartActivity.this.getApplicationContext(), Activity_Policy.class));
                }
            });
            // Must be assigned before loadNativeAd, because the ad-loaded callback adds its view
            // into this placeholder.
            this.adPlaceholder = linkView.findViewById(R.id.fl_adplaceholder);

            // Any exception from starting the ad load is swallowed, so the app grid below is still
            // built.
            try {
                this.loadNativeAd();
            } catch (Exception ignored) {
            }

            ExpandableHeightGridView gridView = linkView.findViewById(R.id.bottom_gridview);
            AppAdapter adapter = new AppAdapter(this.context, R.layout.orange_front_listitem, appList);
            gridView.setAdapter(adapter);
            gridView.setExpanded(true);
            // Position indexes appList, the same list the adapter shows, so the dialog names the
            // tapped app.
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(StartActivity.this, R.style.CustomDialogTheme);
                    dialogBuilder.setTitle(appList.get(position).appName);
                    dialogBuilder.setMessage("Do you want to open " + appList.get(position).appName +
                            " in Google Play Store?");
                    dialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // As with the rate menu, the market: link is tried first, and the web
                            // store page is used if no app handles it.
                            try {
                                StartActivity.this.startActivity(new Intent("android.intent.action.VIEW"
                                        , Uri.parse("market://details?id=" + appList
                                        .get(position).pkgName)));
                            } catch (ActivityNotFoundException ex) {
                                StartActivity.this.startActivity(new Intent("android.intent.action.VIEW",
                                        Uri.parse("http://play.google.com/store/apps/details?id=" + appList
                                                .get(position).pkgName)));
                                dialog.dismiss();
                            }

                        }
                    });
                    // Declining only closes the dialog.
                    dialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialogBuilder.create().show();
                }
            });
        }

    }

    /**
     * Holds the two views of one grid cell and is stored as that cell's tag, so recycled cells
     * skip findViewById.
     */
    public static class ViewHolder {
        public ImageView iconView;
        public TextView nameView;
    }

    /**
     * Binds apps to grid cells. The items list is the same list handed to the superclass, which
     * uses it for the item count.
     */
    public class AppAdapter extends ArrayAdapter<TextHolder> {
        public Context context;
        public int layoutResId;
        public ArrayList<TextHolder> items = new ArrayList();

        public AppAdapter(Context context, int layoutResId, ArrayList<TextHolder> items) {
            super(context, layoutResId, items);
            this.layoutResId = layoutResId;
            this.context = context;
            this.items = items;
        }

        /**
         * A null convertView means a new cell: it is inflated and tagged with a new holder.
         * Otherwise the holder comes back from the recycled cell's tag. The activity's viewHolder
         * field only carries the current cell's holder within this call. Every bind loads the icon
         * from its URL with Glide, sets the name and restarts the rotate animation.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            View itemView = convertView;
            if (convertView == null) {
                itemView = ((Activity) this.context).getLayoutInflater().inflate(this.layoutResId, parent, false);
                StartActivity.this.viewHolder = new StartActivity.ViewHolder();
                StartActivity.this.viewHolder.iconView = itemView.findViewById(R.id.bottom_icon);
                StartActivity.this.viewHolder.nameView = itemView.findViewById(R.id.bottom_name);
                itemView.setTag(StartActivity.this.viewHolder);
            } else {
                StartActivity.this.viewHolder = (StartActivity.ViewHolder) convertView.getTag();
            }

            TextHolder app = this.items.get(position);
            // Tied to the activity, so Glide stops the request when the activity is destroyed.
            Glide.with(StartActivity.this).load(app.appIcon).into(StartActivity.this.viewHolder.iconView);
            StartActivity.this.viewHolder.nameView.setText(app.appName);
            StartActivity.this.viewHolder.iconView.startAnimation(AnimationUtils.loadAnimation(StartActivity.this,
                    R.anim.rotate_indefinitely));
            return itemView;
        }
    }

    /**
     * Only doInBackground does work. It fetches, shuffles and then messages the handler. The pre-
     * and post-execute hooks only call super.
     */
    public class LoadAppsTask extends AsyncTask<Void, Void, Void> {
        private LoadAppsTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                // Tasks run one at a time, so each fetch starts here from empty lists. A new
                // shuffledApps leaves the list behind the shown grid as it is.
                StartActivity.this.apps.clear();
                StartActivity.this.shuffledApps = new ArrayList();
                StartActivity.this.fetchAppList();
                // With no apps, shuffledApps stays the empty list made above, and the handler
                // shows nothing.
                if (StartActivity.this.apps.size() > 0) {
                    Random random = new Random();
                    StartActivity.this.shuffledApps = new ArrayList(StartActivity.this.apps.size());
                    StartActivity.this.shuffledIndices = new ArrayList(StartActivity.this.apps.size());

                    // Pick every app once, in random order
                    int count = 0;
                    // Rejection sampling: draws repeat until every index has been taken once. With
                    // three apps, draws 2, 2, 0, 1 keep 2, reject the second 2, then keep 0 and 1.
                    // That gives the order apps[2], apps[0], apps[1].
                    while (count < StartActivity.this.apps.size()) {
                        int randomIndex = random.nextInt(StartActivity.this.apps.size());
                        if (!StartActivity.this.shuffledIndices.contains(randomIndex)) {
                            StartActivity.this.shuffledIndices.add(randomIndex);
                            TextHolder app = StartActivity.this.apps.get(randomIndex);
                            StartActivity.this.shuffledApps.add(app);
                            ++count;
                        }
                    }
                }

                // Sent even when the list is empty. The handler checks the size itself.
                StartActivity.this.handler.sendMessage(StartActivity.this.handler.obtainMessage(0));
            } catch (Exception ex) {
                // Any exception during fetch or shuffle ends the task with message 99 instead.
                StartActivity.this.handler.sendMessage(StartActivity.this.handler.obtainMessage(99));
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Registers each asset view with the ad view, then fills it. A null headline is still set as
     * text. Other missing text assets, price, store, rating and advertiser become INVISIBLE,
     * keeping their space. A missing icon becomes GONE and frees its space. The ad is attached
     * only after all views are registered and filled.
     */
    public static void populateAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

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
            ((AppCompatTextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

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

        // Called after the asset views are registered and filled, so the ad is bound to views that
        // already hold its content.
        adView.setNativeAd(nativeAd);
        VideoController videoController = nativeAd.getVideoController();
        // The video callback registered here does nothing when a video ends.
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                }
            });
        }

    }

    /**
     * Reads the ad unit id from string resources and builds a loader that requests one unified
     * native ad. The loaded ad is inflated from google_native_ad, filled by populateAdView and
     * placed in adPlaceholder. A failure to register any listener or option is logged and the
     * build continues.
     */
    public final void loadNativeAd() {
        String nativeAdId = this.getString(R.string.google_native_id);
        e.e.b.a.b.k.j.a(this, "context cannot be null");
        oy1 adLoaderBuilder = fy1.i.b.a(this, nativeAdId, new sa());

        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoadedListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                UnifiedNativeAdView adView = (UnifiedNativeAdView)StartActivity.this.getLayoutInflater().inflate(R.layout
                        .google_native_ad, null);
                populateAdView(nativeAd, adView);
                // Clearing first means each loaded ad replaces the previous one instead of
                // stacking under it.
                StartActivity.this.adPlaceholder.removeAllViews();
                StartActivity.this.adPlaceholder.addView(adView);
            }
        };
        try {
            adLoaderBuilder.a(new a5(adLoadedListener));
        } catch (RemoteException ex) {
            e.e.b.a.b.k.j.d("Failed to add google native ad listener", ex);
        }

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Video ads start with sound on.
        videoOptionsBuilder.setStartMuted(false);
        VideoOptions videoOptions = videoOptionsBuilder.build();
        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        NativeAdOptions adOptions = adOptionsBuilder.build();

        try {
            adLoaderBuilder.a(new k2(adOptions));
        } catch (RemoteException ex) {
            e.e.b.a.b.k.j.d("Failed to specify native ad options", ex);
        }

        // Load failures are ignored, so the placeholder keeps whatever it already holds.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        };

        try {
            adLoaderBuilder.b(new jx1(adListener));
        } catch (RemoteException ex) {
            e.e.b.a.b.k.j.d("Failed to set AdListener.", ex);
        }

        AdLoader adLoader = null;

        try {
            adLoader = new AdLoader(this, adLoaderBuilder.L0());
        } catch (RemoteException ex) {
            e.e.b.a.b.k.j.c("Failed to build AdLoader.", ex);
        }

        // One request with default targeting. The result arrives later through the listener
        // registered above.
        adLoader.loadAd((new AdRequest.Builder()).build());
    }

}
