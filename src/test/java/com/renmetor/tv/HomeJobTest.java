package com.renmetor.tv;

import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J7: an entry of the home menu opens its area, and Back comes home again. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {
    @Test
    public void menuEntryOpensItsArea() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
            app.click("Radio");
            app.click("Ouvrir");
            assertTrue(app.texts().toString(), app.waitForText("Les radios du monde entier."));
            app.press(KeyEvent.KEYCODE_BACK);
            assertTrue(app.texts().toString(), app.waitForText("⚙  Paramètres"));
        }
    }
}
