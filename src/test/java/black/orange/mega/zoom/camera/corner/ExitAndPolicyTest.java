/*
 * Checks both exit buttons, and checks that the policy text names the save folder and mentions
 * ads.
 */
package black.orange.mega.zoom.camera.corner;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;

public class ExitAndPolicyTest extends AppTestBase {

    @Test
    public void exitYesClosesTheAppAndNoReopensTheStartScreen() {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        exit.findViewById(R.id.exit_yes).performClick();
        assertTrue(exit.isFinishing());

        // The first screen is already finishing after yes, so no gets a freshly built one.
        exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        exit.findViewById(R.id.exit_no).performClick();
        // No must start StartActivity and then finish itself.
        opened(exit, StartActivity.class);
        assertTrue(exit.isFinishing());
    }

    @Test
    public void thePolicyScreenShowsThePolicy() {
        Activity_Policy policy = Robolectric.buildActivity(Activity_Policy.class).setup().get();
        String text = ((TextView) policy.findViewById(R.id.policy_text)).getText().toString();
        assertTrue(text.contains("Pictures/Zoom Camera"));
        assertTrue(text.contains("ads"));
    }
}
