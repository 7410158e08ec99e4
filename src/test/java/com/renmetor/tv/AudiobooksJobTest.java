package com.renmetor.tv;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J18: from home, a user picks the language, a category and a book, plays a chapter, keeps the book among the
 *  favorites and finds it there again; a chapter left after a minute plays on from that minute when "Reprendre" is
 *  chosen in home's "books in progress" row. */
@RunWith(RobolectricTestRunner.class)
public class AudiobooksJobTest {
    @Test
    public void playsAChapterAndFindsTheBookInTheFavorites() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
            app.click("Livres audio");
            app.click("Français");
            app.click("Romans");
            app.click("Les Trois Mousquetaires (extraits)");
            app.click("Les trois présents de M. d'Artagnan père");
            // A minute of playback: the browser's tick shows the player's state and position.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            assertTrue(app.texts().toString(), app.waitFor(() -> app.find("\u2161") != null));
            assertTrue(app.texts().toString(), app.find("1:00") != null);

            app.click("\u2661  Ajouter aux favoris");
            assertTrue(app.texts().toString(), app.waitForText("\u2665  Dans les favoris"));
            app.press(KeyEvent.KEYCODE_BACK);
            app.press(KeyEvent.KEYCODE_BACK);
            app.click("Favoris");
            assertTrue(app.texts().toString(), app.find("\u2665  2 chapitres") != null);

            // Back home, then the audiobooks again: the favorite is still there.
            for (int i = 0; i < 4 && app.find("Accueil") == null; i++) {
                app.press(KeyEvent.KEYCODE_BACK);
            }
            app.click("Livres audio");
            app.click("Français");
            app.click("Favoris");
            assertTrue(app.texts().toString(), app.find("Les Trois Mousquetaires (extraits)") != null);
        }
    }

    /** Typing in the search field and the search key lists only the books that match. */
    @Test
    public void searchListsTheBooksThatMatch() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
            app.click("Livres audio");
            app.click("Français");
            app.click("Tout");
            assertTrue(app.texts().toString(), app.waitForText("Les Trois Mousquetaires (extraits)"));
            app.typeIn("Rechercher un livre audio", "fables").onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            assertTrue(app.texts().toString(), app.waitForText("Fables choisies"));
            assertTrue(app.texts().toString(), app.find("Les Trois Mousquetaires (extraits)") == null);
        }
    }

    @Test
    public void reprendreFromHomeResumesTheChapterWhereItWasLeft() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
            app.click("Livres audio");
            app.click("Français");
            app.click("Romans");
            app.click("Les Trois Mousquetaires (extraits)");
            app.click("Les trois présents de M. d'Artagnan père");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            for (int i = 0; i < 5 && app.find("Accueil") == null; i++) {
                app.press(KeyEvent.KEYCODE_BACK);
            }

            // The focus on the Livres audio entry shows the books in progress.
            app.pressUntilFocused(KeyEvent.KEYCODE_DPAD_DOWN, "Livres audio");
            app.click("Les Trois Mousquetaires (extraits) \u2014 Les trois présents de M. d'Artagnan père");
            app.click("Reprendre");
            app.elapse(2000);
            assertTrue(app.texts().toString(), app.waitFor(() -> app.find("\u2161") != null));
            // The player bar shows the position the chapter plays at: where it was left, not 0:00.
            String position = app.activity.bridge.playerPosition.getText().toString();
            assertTrue(position, position.startsWith("1:0"));
        }
    }
}
