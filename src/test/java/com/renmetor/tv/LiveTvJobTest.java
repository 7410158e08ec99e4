package com.renmetor.tv;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J9: live TV opens on the categories, the channels of the first one and the programme now and next; a channel plays
 * full screen and the remote zaps to the next.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTvJobTest {
    // The programmes of the data file; which one runs now depends on the clock.
    private static final String[] CANAL_SEINE = {"Le journal de 13 heures", "Les Chemins de France", "Jeu : Questions pour tous"};
    private static final String[] VALLEE_TV = {"Cuisine du marché", "Film : La Maison du port", "Magazine régional"};

    /** Whether the screen shows a programme now ("21:00 - 21:45  title") among titles. */
    private static boolean showsNow(AppHarness app, String... titles) {
        for (String text : app.texts()) {
            for (String title : titles) {
                if (text.matches("\\d\\d:\\d\\d - \\d\\d:\\d\\d  .*") && text.endsWith(title)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void liveShowsChannelsWithGuidePlaysAndZaps() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
            app.click("Direct");
            app.click("Ouvrir");
            assertTrue(app.texts().toString(), app.waitForText("Vallée TV"));
            assertNotNull(app.texts().toString(), app.find("Information"));
            assertNotNull(app.texts().toString(), app.find("Favoris"));
            assertTrue(app.texts().toString(), app.waitFor(() -> showsNow(app, CANAL_SEINE)));

            // OK on the category moves to its channels, OK shows the channel, OK again plays it full screen.
            app.press(KeyEvent.KEYCODE_DPAD_CENTER);
            app.press(KeyEvent.KEYCODE_DPAD_CENTER);
            app.press(KeyEvent.KEYCODE_DPAD_CENTER);
            app.elapse(2000);
            assertTrue(app.texts().toString(), app.waitForText("⛶"));
            assertNull(app.texts().toString(), app.find("Regarder"));
            assertNotNull(app.texts().toString(), app.find("Canal Seine"));

            // Up zaps to the next channel, with its programme now and next.
            app.press(KeyEvent.KEYCODE_DPAD_UP);
            assertTrue(app.texts().toString(), app.waitForText("Vallée TV"));
            assertTrue(app.texts().toString(), app.waitFor(() -> showsNow(app, VALLEE_TV)));
        }
    }

    /** Channel search: under two characters nothing is searched; a name part finds the channel and Enter shows it. */
    @Test
    public void channelSearchNeedsTwoCharactersThenFindsTheChannel() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
            app.click("Direct");
            app.click("Ouvrir");
            assertTrue(app.texts().toString(), app.waitForText("Vallée TV"));
            app.click("⌕");
            app.type("i");
            app.settle();
            assertNotNull(app.texts().toString(), app.find("Saisissez au moins 2 caractères"));
            assertNull(app.texts().toString(), app.find("Info Continu"));
            app.type("info");
            assertTrue(app.texts().toString(), app.waitForText("Info Continu"));
            app.press(KeyEvent.KEYCODE_ENTER);
            assertTrue(app.texts().toString(), app.waitForText("Résultats pour « info »"));
            assertTrue(app.texts().toString(), app.waitFor(() -> showsNow(app, "Le fil info")));
        }
    }
}
