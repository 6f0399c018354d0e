/*
 * Single-photo viewer. It reads a file path from the "imgPath" extra, decodes it into a Bitmap for
 * display, and builds a shareable Uri: a FileProvider content Uri on API 23 and up, or a plain
 * file Uri below that. Delete, generic share, WhatsApp, Instagram and Facebook click listeners are
 * each handed this activity. The bitmap is recycled when the activity is destroyed.
 */
package black.orange.mega.zoom.camera.corner;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.handlers.DeleteClickListener;
import app.ui.handlers.FacebookShareClickListener;
import app.ui.handlers.InstagramShareClickListener;
import app.ui.handlers.MyCreationViewBackClickListener;
import app.ui.handlers.ShareClickListener;
import app.ui.handlers.WhatsAppShareClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.File;

public class MyCreationView extends AppCompatActivity {

    public ImageView imageView, shareButton, deleteButton, whatsappButton, instagramButton, facebookButton;
    public String imagePath;
    public Bitmap bitmap;

    /**
     * Stays null if building the Uri throws, because the exception is swallowed.
     */
    public Uri imageUri;

    public ActionBar mActionBar;
    public TextView title;
    public ImageView arrow;
    public StartAppAd startAppAd = new StartAppAd(this);

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startAppAd.onBackPressed();
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mywork_view);

        StartAppSDK.init(this, getString(R.string.ApplicationID), false);
        StartAppAd.disableSplash();

        Toolbar mToolbar = (Toolbar) findViewById(R.id.main_toolbar_actionbar);
        title = (TextView)findViewById(R.id.toolbar_title);
        title.setText("Share Your Zoom Photo");
        title.setTextColor(getResources().getColor(R.color.white));
        title.setTextSize(22);

        arrow= (ImageView)findViewById(R.id.arrow);
        arrow.setOnClickListener(new MyCreationViewBackClickListener(this));

        setSupportActionBar(mToolbar);
        mActionBar = getSupportActionBar();
        mActionBar.setDisplayShowTitleEnabled(false);
        mActionBar.setDisplayHomeAsUpEnabled(false);


        AdView adView = (AdView) findViewById(R.id.google_ad_banner);
        adView.loadAd(new AdRequest.Builder().build());



        imageView = (ImageView) findViewById(R.id.imageView_myworkview);
        shareButton = (ImageView) findViewById(R.id.ic_share);
        deleteButton = (ImageView) findViewById(R.id.ic_delete);
        whatsappButton = (ImageView) findViewById(R.id.ic_what);
        facebookButton = (ImageView) findViewById(R.id.ic_face);
        instagramButton = (ImageView) findViewById(R.id.ic_insta);


        imagePath = getIntent().getStringExtra("imgPath");
        // decodeFile returns null when the file cannot be decoded, and the ImageView is then left
        // empty.
        bitmap = BitmapFactory.decodeFile(imagePath);
        imageView.setImageBitmap(bitmap);
        imageView.invalidate();

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The authority string must match the FileProvider declared in the app manifest,
                // or getUriForFile throws and imageUri stays null.
                imageUri = FileProvider.getUriForFile(this, "black.orange.mega.zoom.camera.corner" + ".myfileprovider", new File(imagePath));
            } else {
                imageUri = Uri.fromFile(new File(imagePath));
            }
        } catch (Exception e) {
        }

        shareButton.setOnClickListener(new ShareClickListener(this));
        deleteButton.setOnClickListener(new DeleteClickListener(this));
        whatsappButton.setOnClickListener(new WhatsAppShareClickListener(this));
        instagramButton.setOnClickListener(new InstagramShareClickListener(this));
        facebookButton.setOnClickListener(new FacebookShareClickListener(this));
    }

    @Override
    public void onDestroy() {
        // recycle frees the pixel memory at once. Nulling the field afterwards keeps a second pass
        // from touching the recycled bitmap.
        if(bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        super.onDestroy();
    }
}
