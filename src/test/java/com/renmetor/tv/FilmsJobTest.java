/*
 * Walks the films area through AppHarness from a signed-in home: openFilms waits for the "Films"
 * entry, opens it and waits for the "Comédies" category, and every test starts from there. Tests
 * then drive a category list, a film's page, the favorites toggle, search and playback by clicking
 * visible texts and checking which texts appear or are absent. One test makes the film's play path
 * unavailable on the server just before pressing "Regarder" and checks the message the player
 * shows instead.
 */
package com.renmetor.tv;

import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J11: from home a user opens the films, picks a category, sees its titles, opens one's page and plays it; marks a
 * film favorite and finds it under the favorites; and searches. A film the server can't give a stream of says why.
 */
@RunWith(RobolectricTestRunner.class)
public class FilmsJobTest {
    private static void openFilms(AppHarness app) throws Exception {
        assertTrue(app.texts().toString(), app.waitForText("Films"));
        app.click("Films");
        // "Comédies" showing means the category list has loaded, so callers can click in it at
        // once.
        assertTrue(app.texts().toString(), app.waitForText("Comédies"));
    }

    @Test
    public void categoryListsItsFilmsAndOnePlays() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            openFilms(app);
            app.click("Comédies");
            // The category header count must read "2 titres" before its films are checked.
            assertTrue(app.texts().toString(), app.waitForText("2 titres"));
            assertTrue(app.texts().toString(), app.waitForText("Le Dîner des voisins"));
            // A film outside this category must be missing, while a description line shows with
            // the titles.
            assertTrue(app.texts().toString(), app.find("Brouillard sur Lyon") == null);
            assertTrue(app.texts().toString(), app.find("Deux cousins h\u00e9ritent d'une cr\u00eaperie.") != null);
            app.click("Le Dîner des voisins");
            app.click("Regarder");
            // "Sous-titres" is a player control, taken as the sign that playback opened; the title
            // stays on screen with it.
            assertTrue(app.texts().toString(), app.waitForText("Sous-titres"));
            assertTrue(app.texts().toString(), app.find("Le Dîner des voisins") != null);
        }
    }

    @Test
    public void aFilmMarkedFavoriteShowsInFavoritesUntilUnmarked() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            openFilms(app);
            app.click("Comédies");
            assertTrue(app.texts().toString(), app.waitForText("Le Dîner des voisins"));
            app.click("Le Dîner des voisins");
            app.click("Ajouter aux favoris");
            assertTrue(app.texts().toString(), app.waitForText("Retirer des favoris"));
            // Back leaves the film page for the films screen, where "Favoris" is listed as a
            // category.
            app.press(KeyEvent.KEYCODE_BACK);
            app.click("Favoris");
            // One favorite gives the singular count "1 titre".
            assertTrue(app.texts().toString(), app.waitForText("1 titre"));
            assertTrue(app.texts().toString(), app.find("Le Dîner des voisins") != null);

            // OK on the favorite's card (the grid keeps the focus) opens its page again.
            app.press(KeyEvent.KEYCODE_DPAD_CENTER);
            app.click("Retirer des favoris");
            assertTrue(app.texts().toString(), app.waitForText("Ajouter aux favoris"));
            app.press(KeyEvent.KEYCODE_BACK);
            app.click("Favoris");
            // After unmarking, the favorites list shows its empty message and a count of "0
            // titre", and the film is gone.
            assertTrue(app.texts().toString(), app.waitForText("Aucun contenu"));
            assertTrue(app.texts().toString(), app.find("0 titre") != null);
            assertTrue(app.texts().toString(), app.find("Le Dîner des voisins") == null);
        }
    }

    @Test
    public void searchFindsAFilmByName() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            openFilms(app);
            app.click("Rechercher dans Films");
            app.type("Brouillard");
            // The result count and the year-and-rating line together identify the single match.
            assertTrue(app.texts().toString(), app.waitForText("1 resultats"));
            assertTrue(app.texts().toString(), app.waitForText("2020   \u2605 7.2"));
        }
    }

    @Test
    public void searchWithNoMatchSaysSo() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            openFilms(app);
            app.click("Rechercher dans Films");
            app.type("zzzz");
            // Lets 300 ms of app time pass before the no-result message is awaited.
            app.elapse(300);
            assertTrue(app.texts().toString(), app.waitForText("Aucun resultat pour \u00ab zzzz \u00bb"));
        }
    }

    /** A film whose stream the server can't give: the player says why instead of playing. */
    @Test
    public void aFilmTheServerCannotPlaySaysWhy() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            openFilms(app);
            app.click("Comédies");
            assertTrue(app.texts().toString(), app.waitForText("Le Dîner des voisins"));
            app.click("Le Dîner des voisins");
            // Set after the film page has opened and just before "Regarder", so only the play
            // request for stream 202 fails.
            app.server.setUnavailable("/api/iptv/vod/streams/202/play");
            app.click("Regarder");
            assertTrue(app.texts().toString(), app.waitForText("Service momentanément indisponible."));
        }
    }
}
