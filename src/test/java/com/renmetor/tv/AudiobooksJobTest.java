package com.renmetor.tv;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J18: from home, a user picks the language, a category and a book, and plays a chapter. */
@RunWith(RobolectricTestRunner.class)
public class AudiobooksJobTest {
    @Test
    public void playsAChapter() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
            app.click("Livres audio");
            app.click("Ouvrir");
            app.click("Français");
            app.click("Romans");
            app.click("Les Trois Mousquetaires (extraits)");
            System.out.println("BOOK: " + app.texts());
            app.click("Les trois présents de M. d'Artagnan père");
            System.out.println("PLAY: " + app.texts());
            assertTrue(app.texts().toString(), app.waitFor(() -> app.find("\u2161") != null));
            System.out.println("PLAYING: " + app.texts());
            app.click("\u2661  Ajouter aux favoris");
            System.out.println("FAV: " + app.texts());
            app.press(android.view.KeyEvent.KEYCODE_BACK);
            System.out.println("BACK: " + app.texts());
            app.press(android.view.KeyEvent.KEYCODE_BACK);
            System.out.println("BACK2: " + app.texts());
        }
    }
}
