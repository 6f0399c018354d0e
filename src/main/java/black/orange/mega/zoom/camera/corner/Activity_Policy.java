/*
 * Inflates activity_policy and nothing more; the text it shows names the photo folder and mentions
 * ads.
 */
package black.orange.mega.zoom.camera.corner;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the app's privacy policy.
 */
public class Activity_Policy extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
    }
}
