package com.renmetor.tv;

import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J10: the replay guide goes from channel group to channel, to a day, to that day's programmes; one of them plays. */
@RunWith(RobolectricTestRunner.class)
public class CatchUpJobTest {
    @Test
    public void guideDrillsDownToAProgrammeThatPlays() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
            app.click("Replay");
            assertTrue(app.texts().toString(), app.waitForText("Canal Seine\n2 programmes"));
            app.press(KeyEvent.KEYCODE_DPAD_CENTER);
            assertTrue(app.texts().toString(), app.waitForText("Vallée TV"));
            app.press(KeyEvent.KEYCODE_DPAD_CENTER);
            assertTrue(app.texts().toString(), app.waitFor(() -> app.texts().stream()
                    .anyMatch(text -> text.startsWith("Hier"))));
            app.press(KeyEvent.KEYCODE_DPAD_CENTER);
            // Which programmes of the day have aired depends on the clock; the first one of the data file airs at midnight.
            assertTrue(app.texts().toString(), app.waitForText("L'actualité du jour."));
            app.press(KeyEvent.KEYCODE_DPAD_CENTER);
            assertTrue(app.texts().toString(), app.waitForText("Pistes"));
            assertTrue(app.texts().toString(), app.texts().stream().anyMatch(text -> text.startsWith("Canal Seine  •  ")));
            boolean played = false;
            okhttp3.mockwebserver.RecordedRequest request;
            while (!played && (request = app.server.takeRequest(2000)) != null) {
                played = request.getPath().matches("/api/iptv/catchup/channels/101/programs/\\d+/play/\\?duration=\\d+&extension=m3u8");
            }
            assertTrue(played);
        }
    }
}
