package black.orange.mega.zoom.camera.corner;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ui.handlers.TextHolder;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;

import moreapps.MoreAppsServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartActivityTest extends AppTestBase {

    /** Runs the main looper until the more-apps server has answered and the answer is handled. */
    public static StartActivity startAndFetch() throws InterruptedException {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        idleUntil(() -> start.responseBody != null);
        Thread.sleep(300);
        idle();
        return start;
    }

    /** Taps the app at position in the grid, answers Yes, and asserts that its store page opened. */
    public static void opensTheStorePageOf(StartActivity start, ExpandableHeightGridView grid, int position) {
        grid.performItemClick(null, position, position);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        String pkg = ((TextHolder) grid.getAdapter().getItem(position)).pkgName;
        assertEquals(Uri.parse("market://details?id=" + pkg), shadowOf(start).getNextStartedActivity().getData());
    }

    @Test
    public void startOpensHomeRateOpensTheStoreAndBackAsksToExit() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.start_btn).performClick();
        opened(start, Home_Activity.class);

        shadowOf(start).clickMenuItem(R.id.menu_rate);
        Intent rate = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("market://details?id=black.orange.mega.zoom.camera.corner"), rate.getData());

        start.onBackPressed();
        opened(start, ExitActivity.class);
        assertTrue(start.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void moreAppsListsTheCatalogLessThisAppAndOpensTheStore() throws Exception {
        MoreAppsServer server = new MoreAppsServer(Paths.get("stubs/moreapps"), 80).start();
        StartActivity start;
        try {
            start = startAndFetch();
        } finally {
            server.stop();
        }
        ExpandableHeightGridView grid = start.findViewById(R.id.bottom_gridview);
        Set<String> names = new HashSet<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.add(((TextHolder) grid.getAdapter().getItem(i)).appName);
        }
        assertEquals(new HashSet<>(asList("Sky Weather", "Leaf Notes", "Sun Timer")), names);

        // Laid out, the grid spans the screen and each name stays on one line.
        idle();
        assertEquals(1080, grid.getWidth());
        assertEquals(1, ((TextView) grid.getChildAt(0).findViewById(R.id.bottom_name)).getLineCount());

        // The native ad fills its placeholder above the grid.
        FrameLayout ad = start.findViewById(R.id.fl_adplaceholder);
        assertTrue(ad.getChildAt(0) instanceof UnifiedNativeAdView);

        opensTheStorePageOf(start, grid, 1);

        start.findViewById(R.id.ad_txt).performClick();
        opened(start, Activity_Policy.class);
    }

    @Test
    public void comingBackKeepsTheShownAppsUntilOneNewBlockOfLinksReplacesThem() throws Exception {
        MoreAppsServer server = new MoreAppsServer(Paths.get("stubs/moreapps"), 80).start();
        try {
            ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
            StartActivity start = controller.get();
            idleUntil(() -> start.findViewById(R.id.bottom_gridview) != null);
            ExpandableHeightGridView shown = start.findViewById(R.id.bottom_gridview);
            controller.pause().resume();
            opensTheStorePageOf(start, shown, 2);

            idleUntil(() -> start.findViewById(R.id.bottom_gridview) != shown);
            assertEquals(1, ((ViewGroup) start.findViewById(R.id.orange_link_layout)).getChildCount());
            assertEquals(3, ((ExpandableHeightGridView) start.findViewById(R.id.bottom_gridview)).getAdapter().getCount());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aReplyWithoutDataLeavesTheLinksHidden() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(80), 0);
        server.createContext("/", exchange -> {
            byte[] body = "{\"apps\":[]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        StartActivity start;
        try {
            start = startAndFetch();
        } finally {
            server.stop(0);
        }
        assertEquals("{\"apps\":[]}", start.responseBody);
        assertEquals(View.GONE, start.findViewById(R.id.orange_link_layout).getVisibility());
        assertNull(start.adPlaceholder);
    }
}
