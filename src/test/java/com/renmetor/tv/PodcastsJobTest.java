package com.renmetor.tv;

import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J16: from home, a user picks the language, a category and a podcast, plays an episode and keeps the podcast, which
 *  the Favoris entry then lists; a second search lists what it finds; an episode the server fails to give says so and
 *  plays on retry. */
@RunWith(RobolectricTestRunner.class)
public class PodcastsJobTest {
    @Test
    public void playsAnEpisodeAndKeepsThePodcast() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
            app.click("Podcasts");
            app.click("Français");
            app.click("Société");
            app.click("Le Quart d'heure citoyen");
            app.click("Le vélo en ville");
            // The player bar shows the episode, playing.
            assertTrue(app.texts().toString(), app.waitFor(() -> app.find("\u2161") != null));
            assertTrue(app.texts().toString(), app.texts().stream().filter("Le vélo en ville"::equals).count() == 2);

            app.click("\u2661 Favoris");
            assertTrue(app.texts().toString(), app.waitForText("\u2665 Favoris"));

            // The podcast is listed under the categories' Favoris entry.
            for (int i = 0; i < 3 && app.find("Histoire") == null; i++) {
                app.press(KeyEvent.KEYCODE_BACK);
            }
            app.click("\u2665 Favoris");
            assertTrue(app.texts().toString(), app.waitForText("1 podcasts"));
        }
    }

    /** A second search lists what it finds, as the first one did. */
    @Test
    public void aSecondSearchFindsThePodcast() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
            app.click("Podcasts");
            app.click("Français");
            app.click("Histoire");
            app.typeIn("Rechercher un podcast", "zzz");
            app.elapse(500);
            assertTrue(app.texts().toString(), app.waitForText("Aucun podcast."));
            app.type("fois");
            app.elapse(500);
            assertTrue(app.texts().toString(), app.waitForText("Il était une fois la France"));
        }
    }

    /** An episode whose stream the server can't give: the player bar says so, and its retry button plays it once the server is back. */
    @Test
    public void episodeTheServerCannotGiveShowsWhyAndRetries() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
            app.click("Podcasts");
            app.click("Français");
            app.click("Société");
            app.click("Le Quart d'heure citoyen");
            app.server.setUnavailable("/api/v1/episodes/11/stream");
            app.click("Le vélo en ville");
            assertTrue(app.texts().toString(), app.waitForText("Service temporairement indisponible, réessayez."));
            assertTrue(app.texts().toString(), app.find("\u2161") == null);
            app.server.setUnavailable(null);
            app.click("\u21bb");
            assertTrue(app.texts().toString(), app.waitFor(() -> app.find("\u2161") != null));
            assertTrue(app.texts().toString(), app.find("Service temporairement indisponible, réessayez.") == null);
        }
    }
}
