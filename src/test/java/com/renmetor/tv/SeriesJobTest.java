package com.renmetor.tv;

import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J12: a user opens a series, sees its season and episodes, plays an episode and comes back to them. */
@RunWith(RobolectricTestRunner.class)
public class SeriesJobTest {
    @Test
    public void episodePlaysAndBackReturnsToTheEpisodes() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Séries"));
            app.click("Séries");
            app.click("Ouvrir");
            assertTrue(app.texts().toString(), app.waitForText("Bistrot Central"));
            app.click("Bistrot Central");
            assertTrue(app.texts().toString(), app.waitForText("Saison 1"));
            assertTrue(app.texts().toString(), app.waitForText("Le critique"));
            // The first press on another episode selects it, the next one plays it.
            app.click("Le critique");
            assertTrue(app.texts().toString(), app.waitForText("S1 E2 \u2022 00:25:00"));
            app.click("Le critique");
            assertTrue(app.texts().toString(), app.waitForText("Sous-titres"));
            assertTrue(app.texts().toString(), app.waitForText("S1 E2 \u00b7 Le critique"));
            // Back first hides the player's controls, then asks before leaving the player.
            app.press(KeyEvent.KEYCODE_BACK);
            app.press(KeyEvent.KEYCODE_BACK);
            assertTrue(app.texts().toString(), app.waitForText("Quitter la lecture ?"));
            app.click("Quitter");
            assertTrue(app.texts().toString(), app.waitForText("Épisodes"));
        }
    }
}
