package com.renmetor.tv;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J7: an entry of the home menu opens its area straight away (a TV), and Back comes home again. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {
    @Test
    public void menuEntryOpensItsArea() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
            app.click("Radio");
            assertTrue(app.texts().toString(), app.waitForText("Les radios du monde entier."));
            assertNull("no intermediate page: " + app.texts(), app.find("Ouvrir"));
            app.press(KeyEvent.KEYCODE_BACK);
            assertTrue(app.texts().toString(), app.waitForText("⚙  Paramètres"));
        }
    }
}
