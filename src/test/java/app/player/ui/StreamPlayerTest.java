package app.player.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import java.time.Duration;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * StreamPlayer starting and stopping a live stream on the stand-in media3 player (stubs/lib/M,
 * F, ...), through the first-commit code: attachContainer, setMimeType, play (createPlayer,
 * preparePlayer, PlayerListener) and stop.
 */
@RunWith(RobolectricTestRunner.class)
public class StreamPlayerTest {

    @Test
    public void startsAndStopsAStream() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        StreamPlayer streamPlayer = new StreamPlayer(10, true, new HashMap(), 0);
        streamPlayer.attachContainer(container);
        streamPlayer.setMimeType("m3u8");

        streamPlayer.play("live:7", "http://127.0.0.1:8080/live/7/index.m3u8");
        assertNotNull(streamPlayer.player);
        // Buffering until the stand-in's loader has run on the main looper.
        assertEquals(2, streamPlayer.player.n());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, streamPlayer.player.n());
        assertTrue(streamPlayer.isPlaying());
        assertTrue(streamPlayer.isPlayingKey("live:7"));
        // PlayerListener cleared the retry state when the stream became ready.
        assertEquals(0, streamPlayer.retryCount);
        // A live stream has no known duration; the position runs with the clock.
        assertEquals(0L, streamPlayer.getDuration());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(streamPlayer.getCurrentPosition() >= 4000L);

        assertFalse(streamPlayer.togglePlayPause());
        assertFalse(streamPlayer.isPlaying());
        assertTrue(streamPlayer.togglePlayPause());

        streamPlayer.stop();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, streamPlayer.player.n());
        assertFalse(streamPlayer.isPlaying());
        assertFalse(streamPlayer.isPlayingKey("live:7"));
        assertEquals(0, streamPlayer.player.k().o());
    }
}
