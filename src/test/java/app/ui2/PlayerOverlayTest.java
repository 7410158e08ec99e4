package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import app.model.CatalogItem;
import app.security.IntegrityCheck;

import com.renmetor.tv.MainActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** Issue 10 (J14): in a film, the skip button seeks the player past the intro the server gives. */
@RunWith(RobolectricTestRunner.class)
public class PlayerOverlayTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start().pointAppAtIt();
        // The test's own setup, behind the gate.
        IntegrityCheck.verified = true;
        String token = server.signIn("246810");
        RuntimeEnvironment.getApplication().getSharedPreferences("mediahub-settings", Context.MODE_PRIVATE)
                .edit().putString("token", token).commit();
    }

    @After
    public void tearDown() throws Exception {
        IntegrityCheck.verified = false;
        server.close();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void skipButtonSeeksPastTheIntro() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CatalogItem film = new CatalogItem(201, "Un \u00E9t\u00E9 \u00E0 Honfleur", "11", "", "", "", "", "", "vod", null, null, 3584);
        MainActivity.showPlayer(activity, film, null, false, false, 0);
        PlayerOverlay overlay = activity.categoryList;
        assertNotNull(overlay);

        // The stream starts, then the segments come from the server (SavePlaybackSegmentJob, DispatchTask 5).
        waitFor(() -> overlay.currentItem != null);
        assertEquals("vod:201", overlay.currentItem.key);
        waitFor(() -> { overlay.updateTimeline(); return overlay.segmentData != null; });
        assertNotNull(overlay.segmentData.segments.intro);
        long introEnd = overlay.segmentData.segments.intro.endMs;

        // Inside the intro the skip button shows; clicking it (PlayerControlClickListener 9) seeks past it.
        overlay.playback.seekTo(overlay.segmentData.segments.intro.startMs + 5000L);
        overlay.updateTimeline();
        assertEquals(View.VISIBLE, overlay.skipSegmentPrompt.getVisibility());
        assertEquals("Passer l'intro", overlay.skipSegmentPrompt.getText().toString());
        overlay.skipSegmentPrompt.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(overlay.playback.getCurrentPosition() >= introEnd);
        assertTrue(overlay.dismissedSegments.contains("intro"));
        assertEquals(View.GONE, overlay.skipSegmentPrompt.getVisibility());
    }
}
