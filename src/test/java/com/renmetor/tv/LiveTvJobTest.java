package com.renmetor.tv;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import java.util.Collections;
import java.util.List;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J9: live TV opens on the categories, the channels of the first one and the programme now and next; a channel plays
 * full screen and the remote zaps to the next. A long OK press on a channel makes it a favorite; MENU hides a
 * category (settings show it again); a long OK press on a category opens its menu, whose "Déplacer" moves it.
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

    /** Home, then live TV (a TV opens it at once): the categories column. */
    private static void openLive(AppHarness app) throws Exception {
        assertTrue(app.texts().toString(), app.waitForText("Accueil"));
        app.click("Direct");
        assertTrue(app.texts().toString(), app.waitForText("Guide TV"));
    }

    /** Whether the screen shows texts one right after the other. */
    private static boolean showsInRow(AppHarness app, String... texts) {
        return Collections.indexOfSubList(app.texts(), List.of(texts)) >= 0;
    }

    /** Whether the stand-in server received a request (method and path start) by now. */
    private static boolean received(AppHarness app, String request) {
        try {
            for (RecordedRequest r; (r = app.server.pollRequest()) != null; ) {
                if ((r.getMethod() + " " + r.getPath()).startsWith(request)) {
                    return true;
                }
            }
            return false;
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void liveShowsChannelsWithGuidePlaysAndZaps() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
            app.click("Direct");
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
            assertNull(app.texts().toString(), app.find("Guide TV"));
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

    /** A long OK press on a channel makes it a favorite, kept after a restart; another takes it out of the favorites. */
    @Test
    public void longPressMakesAChannelFavorite() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            openLive(app);
            app.press(KeyEvent.KEYCODE_DPAD_CENTER);
            app.hold(KeyEvent.KEYCODE_DPAD_CENTER, 800);
            assertTrue(app.texts().toString(), app.waitForText("Canal Seine ajoutee aux favoris"));
            assertTrue(app.texts().toString(), app.waitFor(() -> showsInRow(app, "Généralistes", "★", "Canal Seine", "2", "Vallée TV")));

            app.restart();
            openLive(app);
            app.press(KeyEvent.KEYCODE_DPAD_UP);
            app.press(KeyEvent.KEYCODE_DPAD_CENTER);
            assertTrue(app.texts().toString(), app.waitFor(() -> showsInRow(app, "Favoris", "★", "Canal Seine")));
            assertNull(app.texts().toString(), app.find("Vallée TV"));

            app.hold(KeyEvent.KEYCODE_DPAD_CENTER, 800);
            assertTrue(app.texts().toString(), app.waitForText("Canal Seine retiree des favoris"));
            assertNull(app.texts().toString(), app.find("★"));
            assertTrue(app.waitFor(() -> received(app, "DELETE /api/favorites/")));
        }
    }

    /**
     * MENU hides a category, also after a restart (the favorites row can't be hidden); settings' hidden categories
     * show it again.
     */
    @Test
    public void menuHidesACategoryUntilSettingsShowIt() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            openLive(app);
            app.press(KeyEvent.KEYCODE_DPAD_UP);
            app.press(KeyEvent.KEYCODE_MENU);
            assertNotNull(app.texts().toString(), app.find("Favoris"));
            app.press(KeyEvent.KEYCODE_DPAD_DOWN);
            app.press(KeyEvent.KEYCODE_DPAD_DOWN);
            app.press(KeyEvent.KEYCODE_DPAD_DOWN);
            app.press(KeyEvent.KEYCODE_MENU);
            assertTrue(app.texts().toString(), app.waitForText("Jeunesse masque"));
            assertNull(app.texts().toString(), app.find("Jeunesse"));

            app.restart();
            openLive(app);
            assertNull(app.texts().toString(), app.find("Jeunesse"));
            app.press(KeyEvent.KEYCODE_BACK);
            app.click("⚙  Paramètres");
            app.click("Catégories masquées");
            assertTrue(app.texts().toString(), app.waitFor(() -> showsInRow(app, "TV en direct  1", "Films  0", "Séries  0", "Jeunesse")));
            app.click("Jeunesse");
            assertTrue(app.texts().toString(), app.waitForText("TV en direct  0"));
            app.press(KeyEvent.KEYCODE_BACK);
            openLive(app);
            assertNotNull(app.texts().toString(), app.find("Jeunesse"));
        }
    }

    /**
     * On a TV, a long OK press on a category opens its menu; "Déplacer", up and OK move it (never above the favorites
     * row), kept after a restart.
     */
    @Test
    public void categoryMenuMovesACategory() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            openLive(app);
            app.press(KeyEvent.KEYCODE_DPAD_DOWN);
            app.hold(KeyEvent.KEYCODE_DPAD_CENTER, 800);
            assertTrue(app.texts().toString(), app.waitFor(() -> showsInRow(app, "Déplacer", "Masquer", "Annuler")));
            app.elapse(700);
            app.press(KeyEvent.KEYCODE_DPAD_CENTER);
            app.press(KeyEvent.KEYCODE_DPAD_UP);
            app.press(KeyEvent.KEYCODE_DPAD_UP);
            app.press(KeyEvent.KEYCODE_DPAD_CENTER);
            assertTrue(app.texts().toString(), app.waitForText("Ordre enregistre"));

            app.restart();
            openLive(app);
            List<String> texts = app.texts();
            assertTrue(texts.toString(), texts.indexOf("Favoris") < texts.indexOf("Information"));
            assertTrue(texts.toString(), texts.indexOf("Information") < texts.indexOf("Généralistes"));
        }
    }
}
