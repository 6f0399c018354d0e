/*
 * Two buttons decide: yes closes the whole task, and no restarts the start screen and drops this
 * one.
 */
package black.orange.mega.zoom.camera.corner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Asks whether to leave the app. StartActivity has finished on its way here, so "No" opens it
 * again.
 */
public class ExitActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        findViewById(R.id.exit_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAffinity finishes this activity and every one below it with the same
                // affinity, so the app closes.
                finishAffinity();
            }
        });
        findViewById(R.id.exit_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ExitActivity.this, StartActivity.class));
                // Finishing here keeps the question out of the back stack behind the new start
                // screen.
                finish();
            }
        });
    }
}
