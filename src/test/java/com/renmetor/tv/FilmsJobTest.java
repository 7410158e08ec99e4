package com.renmetor.tv;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J11: from home a user opens the films, picks a category, sees its titles and plays one; and searches. */
@RunWith(RobolectricTestRunner.class)
public class FilmsJobTest {
    private static void openFilms(AppHarness app) throws Exception {
        assertTrue(app.texts().toString(), app.waitForText("Films"));
        app.click("Films");
        app.click("Ouvrir");
        assertTrue(app.texts().toString(), app.waitForText("Comédies"));
    }

    @Test
    public void categoryListsItsFilmsAndOnePlays() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            openFilms(app);
            app.click("Comédies");
            assertTrue(app.texts().toString(), app.waitForText("2 titres"));
            assertTrue(app.texts().toString(), app.waitForText("Le Dîner des voisins"));
            assertTrue(app.texts().toString(), app.find("Brouillard sur Lyon") == null);
            assertTrue(app.texts().toString(), app.find("Deux cousins h\u00e9ritent d'une cr\u00eaperie.") != null);
            app.click("Le Dîner des voisins");
            assertTrue(app.texts().toString(), app.waitForText("Sous-titres"));
            assertTrue(app.texts().toString(), app.find("Le Dîner des voisins") != null);
        }
    }

    @Test
    public void searchFindsAFilmByName() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            openFilms(app);
            app.click("Rechercher dans Films");
            app.type("Brouillard");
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
            app.elapse(300);
            assertTrue(app.texts().toString(), app.waitForText("Aucun resultat pour \u00ab zzzz \u00bb"));
        }
    }
}
