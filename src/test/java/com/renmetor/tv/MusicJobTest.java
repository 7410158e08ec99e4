package com.renmetor.tv;

import static org.junit.Assert.assertTrue;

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
}
