package com.renmetor.tv;

import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J17: from home, a user picks a genre, plays a track and keeps it among the favorites. */
@RunWith(RobolectricTestRunner.class)
public class MusicJobTest {
    @Test
    public void playsATrackAndKeepsItAsFavorite() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
            app.click("Musique");
            app.click("Chanson française");
            app.click("La Seine au matin");
            assertTrue(app.texts().toString(), app.waitForText("Lecture en cours"));

            // The heart of the first track, then the favorites list.
            app.click("\u2661");
            assertTrue(app.texts().toString(), app.waitForText("\u2665"));
            app.click("Favoris");
            assertTrue(app.texts().toString(), app.waitForText("1 titre"));
            assertTrue(app.texts().toString(), app.texts().contains("La Seine au matin"));
        }
    }

    /** A track left mid-way for another one is kept at its position: playing it again offers to resume it. */
    @Test
    public void trackLeftMidwayOffersToResume() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
            app.click("Musique");
            app.click("Chanson française");
            app.click("La Seine au matin");
            assertTrue(app.texts().toString(), app.waitForText("Lecture en cours"));
            app.elapse(30_000);
            app.click("Les quais");
            app.settle();
            app.click("La Seine au matin");
            assertTrue(app.texts().toString(), app.waitForText("Reprendre là où vous vous êtes arrêté ?"));
        }
    }

    /** The server refuses the track's stream: the bar shows why and its play button turns into ↻, which plays it once the server is back. */
    @Test
    public void trackTheServerCannotGiveShowsWhyAndRetries() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
            app.click("Musique");
            app.click("Chanson française");
            app.server.setUnavailable("/api/v1/tracks/1/stream");
            app.click("La Seine au matin");
            assertTrue(app.texts().toString(), app.waitForText("Service temporairement indisponible, réessayez."));
            assertTrue(app.texts().toString(), app.find("\u2161") == null);
            app.server.setUnavailable(null);
            // The play button is the left neighbour of +10 (the repeat button, also drawn ↻, is left of it).
            View retry = app.root().findViewById(app.find("+10").getNextFocusLeftId());
            assertTrue(String.valueOf(retry), "\u21bb".contentEquals(((TextView) retry).getText()) && retry.getContentDescription() == null);
            retry.requestFocus();
            app.press(KeyEvent.KEYCODE_DPAD_CENTER);
            assertTrue(app.texts().toString(), app.waitFor(() -> app.find("\u2161") != null));
            assertTrue(app.texts().toString(), app.find("Service temporairement indisponible, réessayez.") == null);
        }
    }

    /** An artist lists only their titles, an album tile opens its tracks, and a search lists only what matches. */
    @Test
    public void filtersByArtistOpensAnAlbumAndSearches() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
            app.click("Musique");
            app.click("Léa Fontaine \u00b7 3");
            assertTrue(app.texts().toString(), app.waitForText("3 titres"));
            assertTrue(app.texts().toString(), app.find("Péniche blues") == null);

            app.click("Nuit au Canal");
            assertTrue(app.texts().toString(), app.waitForText("2 titres"));
            assertTrue(app.texts().toString(), app.find("Péniche blues") != null && app.find("Les quais") == null);

            app.typeIn("Rechercher un titre", "pluie");
            app.elapse(400);
            assertTrue(app.texts().toString(), app.waitForText("Pluie d'automne"));
            assertTrue(app.texts().toString(), app.find("Les quais") == null && app.find("Péniche blues") == null);
        }
    }
}
