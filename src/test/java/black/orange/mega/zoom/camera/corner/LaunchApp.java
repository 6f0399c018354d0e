/*
 * Runs the whole app the way a device launch would and prints what the final screen shows. launch
 * walks from screen to screen, building whatever activity the last one started. It stops when
 * nothing new starts and the more-apps links are visible, or when 15 seconds pass. print then
 * walks the laid-out view tree and writes each visible, non-empty text.
 */
package black.orange.mega.zoom.camera.corner;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.nio.file.Paths;

import moreapps.MoreAppsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: starts the app as Android would, from the manifest's launcher activity with the
 * permissions granted and the more-apps stand-in up, follows each screen it opens, and prints the
 * screen that shows with its visible text. Run: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // MoreAppsServer serves stubs/moreapps on port 80 for the whole walk; the finally block
        // stops it even when the walk throws.
        MoreAppsServer server = new MoreAppsServer(Paths.get("stubs/moreapps"), 80).start();
        try {
            // Permissions are granted before the first activity is built, so every screen finds
            // them already held.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity activity = null;
            // Each screen runs until it opens the next one; the last stays and loads what it shows.
            for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(100)) {
                if (intent != null) {
                    System.out.println("Opens " + intent.getComponent().getShortClassName());
                    // The started intent is passed along, so extras set by the previous screen
                    // reach the next one.
                    activity = (Activity) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                            .setup().get();
                }
                shadowOf(android.os.Looper.getMainLooper()).idle();
                // getNextStartedActivity consumes the intent, so each started screen is built
                // exactly once.
                intent = shadowOf(activity).getNextStartedActivity();
                View links = activity.findViewById(R.id.orange_link_layout);
                // Both conditions matter: a visible link layout alone could belong to a screen
                // that is about to hand over to another.
                if (intent == null && links != null && links.getVisibility() == View.VISIBLE) {
                    break;
                }
            }
            View root = activity.getWindow().getDecorView();
            // Width is fixed at 1080 while height may grow to 1920, and layout uses the measured
            // height, so the texts get real bounds before printing.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, 1080, root.getMeasuredHeight());
            System.out.println("Screen: " + activity.getClass().getSimpleName());
            print(root);
        } finally {
            server.stop();
        }
    }

    public static void print(View view) {
        // Returning on INVISIBLE or GONE skips the whole subtree, since the children of a hidden
        // view are not shown.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
