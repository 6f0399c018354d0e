/*
 * Launch splash screen. Below API 23 it loads an interstitial straight away; from API 23 it first
 * requests camera and storage permissions and loads only once all three are held. After
 * loadInterstitial, the first of three events moves on to StartActivity: the ad being closed, 3
 * seconds after a failed load, or a 10-second timer. The readyToStart flag makes sure only that
 * first event acts. When the user refuses permissions, the screen either points them to settings
 * or explains and asks again.
 */
package black.orange.mega.zoom.camera.corner;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Splash_Screen extends Activity {

    /**
     * Set true by loadInterstitial. It is cleared by whichever path first starts StartActivity, or
     * by onDestroy, so later callbacks and timers do nothing.
     */
    public boolean readyToStart = false;
    public InterstitialAd interstitialAd;

    /**
     * Returns true only when camera, write and read storage permissions are all held. Otherwise it
     * requests just the missing ones with code 102 and returns false, and the outcome arrives in
     * onRequestPermissionsResult.
     */
    public boolean checkPermissions() {

        int PERMISSION_ALL = 102;

        int cameraPermission        = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int permission_write        = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permission_read         = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);


        List<String> listPermissionsNeeded = new ArrayList<>();
        // Example: if only storage write is missing, the list holds that one entry and the dialog
        // asks for it alone.
        if (cameraPermission        != PackageManager.PERMISSION_GRANTED)   listPermissionsNeeded.add(Manifest.permission.CAMERA);
        if (permission_write        != PackageManager.PERMISSION_GRANTED)   listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission_read         != PackageManager.PERMISSION_GRANTED)   listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);




        if (!listPermissionsNeeded.isEmpty())
        {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),PERMISSION_ALL);
            return false;
        } else {
            return true;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash_screen);

        // Runtime permission requests exist only from API 23; below that, the manifest already
        // grants them at install.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            loadInterstitial();
        } else {
            if (checkPermissions()) {
                loadInterstitial();
            }
        }

    }

    public final void loadInterstitial(){

        // A new ad object on each call; this runs from onCreate, or from the permission result
        // once everything is granted.
        interstitialAd = new InterstitialAd(this);

        interstitialAd.setAdUnitId(getString(R.string.google_full_id));

        interstitialAd.loadAd(new AdRequest.Builder().build());

        // Set before any timer or ad callback below can check it.
        readyToStart = true;

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                if (readyToStart) {
                    Intent intent = new Intent(Splash_Screen.this, StartActivity.class);
                    readyToStart = false;
                    startActivity(intent);
                    Splash_Screen.this.finish();
                }
            }

            @Override
            public void onAdLoaded() {
                // Shown only while the flag is still set, so an ad that arrives after the
                // 10-second timer has moved on is not displayed.
                if(interstitialAd.isLoaded()) {
                    if (readyToStart) {
                        interstitialAd.show();
                    }
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // After a failed load the screen moves on 3 seconds later, unless the 10-second
                // timer or onDestroy has cleared the flag first.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        if (readyToStart) {
                            Intent intent = new Intent(Splash_Screen.this, StartActivity.class);
                            readyToStart = false;
                            startActivity(intent);
                            Splash_Screen.this.finish();
                        }
                    }
                }, 3000);
            }
        });

        // Upper limit counted from the load request. Example: the ad loads at 4 s and the user
        // closes it at 8 s, so onAdClosed moves on and this timer later finds the flag false. If
        // the ad is still open at 10 s, this timer starts StartActivity and onAdClosed does
        // nothing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (readyToStart) {
                    Intent intent = new Intent(Splash_Screen.this, StartActivity.class);
                    readyToStart = false;
                    startActivity(intent);
                    Splash_Screen.this.finish();

                }
            }
        }, 10000);
    }

    @Override
    public void onDestroy() {
        // The pending timers and ad callbacks then start nothing for a screen the user has left.
        readyToStart = false;
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults)
    {
        switch(permsRequestCode)
        {
            // Matches PERMISSION_ALL used in checkPermissions.
            case 102:
                // Each entry defaults to PERMISSION_GRANTED. A permission already
                // held before the request is not in the result arrays, so it counts as granted.
                Map<String, Integer> perms = new HashMap<>();
                perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                perms.put(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(android.Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);


                // Empty results mean the request was interrupted, and the screen then stays as it
                // is without loading.
                if (grantResults.length > 0)
                {
                    // Overwrites the defaults with the actual result for each permission that was
                    // requested.
                    for (int i = 0; i < permissions.length; i++)
                        perms.put(permissions[i], grantResults[i]);
                    /* All permissions granted */
                    if (perms.get(Manifest.permission.CAMERA                  ) == PackageManager.PERMISSION_GRANTED &&
                            perms.get(android.Manifest.permission.WRITE_EXTERNAL_STORAGE    ) == PackageManager.PERMISSION_GRANTED &&
                            perms.get(Manifest.permission.READ_EXTERNAL_STORAGE  ) == PackageManager.PERMISSION_GRANTED )

                    {
                        loadInterstitial();
                        Toast.makeText(this, "Please wait App Start...", Toast.LENGTH_LONG).show();

                    } else {
                        // If no permission needs a rationale, for example after "don't ask again",
                        // only the settings hint is shown and nothing is requested again.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) &&
                                !ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                                !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
                        } else {

                            DialogInterface.OnClickListener dialogListener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    switch (which) {
                                        case DialogInterface.BUTTON_POSITIVE:
                                            // Requests again; its return value is ignored because
                                            // loading happens in the next result callback.
                                            checkPermissions();
                                            break;

                                        case DialogInterface.BUTTON_NEGATIVE:
                                            // Cancel closes the splash without starting the app.
                                            System.gc();
                                            finish();
                                            break;

                                    }

                                }
                            };
                            AlertDialog alertDialog = new AlertDialog.Builder(Splash_Screen.this).setMessage("Storage Permission required for this app").setPositiveButton("OK", dialogListener).setNegativeButton("Cancel", dialogListener).create();
                            alertDialog.show();
                        }
                    }
                }
        }
    }
}
