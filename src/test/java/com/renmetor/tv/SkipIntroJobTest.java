/*
 * Signs in, opens a film from Films and starts it, then moves the test clock into the intro the
 * data file defines. It clicks the skip button and checks that the button is gone and that the
 * player's position then reads 1:30, the intro's end.
 */
package com.renmetor.tv;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J14: while a film plays its intro (segments from the server), the skip button jumps past it. */
@RunWith(RobolectricTestRunner.class)
public class SkipIntroJobTest {
    @Test
    public void skipButtonJumpsPastTheIntro() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Films"));
            app.click("Films");
            assertTrue(app.texts().toString(), app.waitForText("Le Dîner des voisins"));
            app.click("Le Dîner des voisins");
            app.click("Regarder");
            assertTrue(app.texts().toString(), app.waitForText("Sous-titres"));
            // The data file's intro runs from 0:30 to 1:30.
            app.elapse(35000);
            assertTrue(app.texts().toString(), app.waitForText("Passer l'intro"));
            app.click("Passer l'intro");
            assertNull(app.texts().toString(), app.find("Passer l'intro"));
            // A remote key press and 700 ms of elapsed time come before the position text is
            // looked for on screen.
            app.press(KeyEvent.KEYCODE_DPAD_DOWN);
            app.elapse(700);
            assertTrue(app.texts().toString(), app.waitForText("1:30"));
        }
    }
}
