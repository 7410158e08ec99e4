package com.renmetor.tv;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J30: signing out from the settings, and a session that ends while the app runs, both return to the gate. */
@RunWith(RobolectricTestRunner.class)
public class SignOutJobTest {
    @Test
    public void signOutFromSettings() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
            app.click("⚙  Paramètres");
            app.click("Appareil");
            app.click("Changer le code d'activation");
            app.clickInDialog("Déconnecter");
            assertTrue(app.texts().toString(), app.waitForText("Activer"));
            // The session is gone: the next start shows the gate too.
            app.restart();
            assertTrue(app.texts().toString(), app.waitForText("Activer"));
            assertNull(app.texts().toString(), app.find("Accueil"));
        }
    }

    /** The server ends the session (401 SESSION_INVALID) while the user browses: the next screen is the gate. */
    @Test
    public void expiredSessionReturnsToTheGate() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
            app.server.endSessions();
            app.click("⇄    Changer de profil");
            assertTrue(app.texts().toString(), app.waitForText("Activer"));
        }
    }
}
