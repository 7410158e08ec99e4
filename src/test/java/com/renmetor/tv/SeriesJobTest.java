package com.renmetor.tv;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J12: a user opens a series, sees its season and episodes, plays an episode and comes back to them; at the credits
 * of an episode (J14) the next-episode prompt plays the next one. A series page that fails to load says so; OK retries.
 */
@RunWith(RobolectricTestRunner.class)
public class SeriesJobTest {
    @Test
    public void episodePlaysAndBackReturnsToTheEpisodes() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Séries"));
            app.click("Séries");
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

    @Test
    public void atTheCreditsTheNextEpisodePromptPlaysTheNextEpisode() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Séries"));
            app.click("Séries");
            assertTrue(app.texts().toString(), app.waitForText("Bistrot Central"));
            app.click("Bistrot Central");
            assertTrue(app.texts().toString(), app.waitForText("Ouverture"));
            // As for any episode, the first press selects it, the next one plays it.
            app.click("Ouverture");
            app.click("Ouverture");
            assertTrue(app.texts().toString(), app.waitForText("S1 E1 \u00b7 Ouverture"));
            // The stand-in stream runs an hour; the data file's credits (outro) are its last two minutes. At their
            // start the player offers to skip them and counts down to the next episode, shown in a strip.
            app.elapse(58 * 60000 + 5000);
            assertTrue(app.texts().toString(), app.waitForText("Passer le g\u00e9n\u00e9rique"));
            assertTrue(app.texts().toString(), app.waitForText("S1 E2 \u00b7 Le critique"));
            // The countdown runs on the wall clock: its text is read from the screen.
            String prompt = app.texts().stream().filter(t -> t.startsWith("\u00c9pisode suivant dans ")).findFirst().orElse(null);
            assertNotNull(app.texts().toString(), prompt);
            app.click(prompt);
            app.elapse(1000);
            app.press(KeyEvent.KEYCODE_DPAD_DOWN);
            assertTrue(app.texts().toString(), app.waitForText("S1 E2 \u00b7 Le critique"));
            assertNull(app.texts().toString(), app.find("S1 E1 \u00b7 Ouverture"));
        }
    }

    /** Back on the resume choice of an episode part-watched closes only the choice: the series stays shown. */
    @Test
    public void backOnTheResumeChoiceKeepsTheSeries() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Séries"));
            app.click("Séries");
            assertTrue(app.texts().toString(), app.waitForText("Bistrot Central"));
            app.click("Bistrot Central");
            assertTrue(app.texts().toString(), app.waitForText("Le critique"));
            app.click("Le critique");
            app.click("Le critique");
            assertTrue(app.texts().toString(), app.waitForText("S1 E2 \u00b7 Le critique"));
            app.elapse(300_000);
            // The controls have hidden by then: Back asks before leaving.
            app.press(KeyEvent.KEYCODE_BACK);
            app.click("Quitter");
            assertTrue(app.texts().toString(), app.waitForText("Épisodes"));
            // Back on the episode list, the remote moves down to the part-watched episode: OK first asks whether to resume.
            app.pressUntilFocused(KeyEvent.KEYCODE_DPAD_RIGHT, "Le critique");
            app.press(KeyEvent.KEYCODE_DPAD_DOWN);
            // Robolectric's activity reports no focus of its own: it is given the focused list, as a device reports it.
            org.robolectric.Shadows.shadowOf(app.activity).setCurrentFocus(app.root().findFocus());
            app.press(KeyEvent.KEYCODE_DPAD_CENTER);
            assertTrue(app.texts().toString(), app.waitForText("Reprendre"));
            app.press(KeyEvent.KEYCODE_BACK);
            assertNull(app.texts().toString(), app.find("Reprendre"));
            assertTrue(app.texts().toString(), app.waitForText("Épisodes"));
            assertNotNull(app.texts().toString(), app.find("Le critique"));
        }
    }

    /** A series page the server fails to give says so; OK asks again and, the server back, shows the episodes. */
    @Test
    public void seriesPageThatFailsToLoadSaysSoAndOkRetries() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Séries"));
            app.click("Séries");
            assertTrue(app.texts().toString(), app.waitForText("Bistrot Central"));
            app.server.setUnavailable("/api/iptv/series/302");
            app.click("Bistrot Central");
            assertTrue(app.texts().toString(), app.waitForText("Service momentanément indisponible.\nAppuyez sur OK pour réessayer."));
            assertNull(app.texts().toString(), app.find("Ouverture"));
            app.server.setUnavailable(null);
            app.press(KeyEvent.KEYCODE_DPAD_CENTER);
            assertTrue(app.texts().toString(), app.waitForText("Ouverture"));
            assertTrue(app.texts().toString(), app.waitForText("Le critique"));
        }
    }
}
