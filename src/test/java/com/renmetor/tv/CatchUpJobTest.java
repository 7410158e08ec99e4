package com.renmetor.tv;

import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J10: the replay guide goes from channel group to channel, to a day, to that day's programmes. */
@RunWith(RobolectricTestRunner.class)
public class CatchUpJobTest {
    @Test
    public void guideDrillsDownToTheProgrammesOfADay() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
            app.click("Replay");
            app.click("Ouvrir");
            assertTrue(app.texts().toString(), app.waitForText("Canal Seine\n2 programmes"));
            app.press(KeyEvent.KEYCODE_DPAD_CENTER);
            assertTrue(app.texts().toString(), app.waitForText("Vallée TV"));
            app.press(KeyEvent.KEYCODE_DPAD_CENTER);
            assertTrue(app.texts().toString(), app.waitFor(() -> app.texts().stream()
                    .anyMatch(text -> text.startsWith("Hier"))));
            app.press(KeyEvent.KEYCODE_DPAD_CENTER);
            assertTrue(app.texts().toString(), app.waitForText("Documentaire sur les sentiers du Jura."));
        }
    }
}
