/*
 * Gallery of the app's saved photos. Each resume rescans the app-named folder under the public
 * Pictures directory with ImageFileFilter and builds a fresh list of ImageItem entries from each
 * file's formatted modification time and absolute path. It then shows either the grid or a "no
 * image" message. A tap opens MyCreationView with the file path in the "imgPath" extra and shows
 * the interstitial if it has finished loading. The banner and the interstitial are requested once,
 * in onCreate.
 */
package black.orange.mega.zoom.camera.corner;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.handlers.ImageFileFilter;
import app.ui.handlers.ImageGridAdapter;
import app.ui.handlers.ImageItem;
import app.ui.handlers.MyCreationBackClickListener;
import app.ui.handlers.MyCreationBannerListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MyCreation extends AppCompatActivity {

    public GridView gridView;
    /**
     * Replaced on each resume. The click listener reads this field when a tap happens, so it
     * always indexes the latest list.
     */
    public ArrayList<ImageItem> items = new ArrayList<ImageItem>();
    public TextView noImageText;
    public ImageGridAdapter adapter;
    public int selectedIndex;

    public InterstitialAd interstitialAd;

    public ActionBar mActionBar;
    public TextView title;
    public ImageView arrow;

    /**
     * Formats modification times with a 12-hour clock and an AM/PM marker in the default locale.
     * Being static, it is one formatter shared by every instance.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd hh:mm aaa");


    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mywork);

        Toolbar mToolbar = (Toolbar) findViewById(R.id.main_toolbar_actionbar);
        title = (TextView)findViewById(R.id.toolbar_title);
        title.setText("Your Photos");
        title.setTextColor(getResources().getColor(R.color.white));
        title.setTextSize(22);

        arrow= (ImageView)findViewById(R.id.arrow);
        arrow.setOnClickListener(new MyCreationBackClickListener(this));

        setSupportActionBar(mToolbar);
        mActionBar = getSupportActionBar();
        mActionBar.setDisplayShowTitleEnabled(false);
        mActionBar.setDisplayHomeAsUpEnabled(false);


        AdView adView = (AdView) findViewById(R.id.google_ad_banner);
        adView.loadAd(new AdRequest.Builder().build());

        // Loaded once per creation. Taps only show it if it is already loaded, and nothing here
        // requests another load after it has been shown.
        interstitialAd = new InterstitialAd(this);

        interstitialAd.setAdUnitId(getString(R.string.google_full_id));
        interstitialAd.setAdListener(new MyCreationBannerListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());


    }

    @Override
    public void onResume() {
        super.onResume();


        // A new list on every resume, so a photo deleted in the viewer is gone from the grid when
        // the user returns.
        items = new ArrayList<ImageItem>();

        // Folder is the public Pictures directory plus the app name from resources, with a
        // trailing separator.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                + File.separator + getString(R.string.app_name) + File.separator);

        if (dir.exists()) {
            // listFiles returns null on an I/O error; the loop condition then skips the loop, and
            // the screen shows the empty message.
            File[] files = dir.listFiles(new ImageFileFilter(MyCreation .this));
            String imgInfo = "";
            for (int i = 0; files != null && i < files.length; i++) {

                imgInfo = files[i].getName();
                imgInfo = imgInfo.substring(0, imgInfo.lastIndexOf("."));


                // lastModified is in milliseconds since the epoch, which is what Date expects.
                Long timeStamp = files[i].lastModified();
                String dateModified = dateFormat.format(new Date(timeStamp));

                items.add(new ImageItem(dateModified, files[i].getAbsolutePath()));
            }
        }

        gridView = (GridView) findViewById(R.id.mywork_gridView);
        noImageText = (TextView) findViewById(R.id.mywork_noimage);

        // An empty list, whether from a missing folder or no matching files, shows the message and
        // hides the grid.
        if(items.size() > 0) {

            noImageText.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);

            adapter = new ImageGridAdapter(MyCreation .this, R.layout.mywork_grid_item, items);
            gridView.setAdapter(adapter);

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick (AdapterView <?> parent, View view, int position,
                                         long id){
                    // position indexes items, the same list handed to the adapter, so it picks the
                    // tapped photo's path.
                    selectedIndex = position;
                    Intent intent = new Intent(MyCreation .this, MyCreationView.class);
                    intent.putExtra("imgPath", items.get(selectedIndex).path);
                    startActivity(intent);

                    // The viewer is started either way; the interstitial is added only when
                    // loading has finished.
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                }
            });

        } else {
            gridView.setVisibility(View.GONE);
            noImageText.setVisibility(View.VISIBLE);
        }

    }
}
