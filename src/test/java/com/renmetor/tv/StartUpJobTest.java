package com.renmetor.tv;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J1: a signed-in user starts the app again and lands on home without the gate (the session is restored). */
@RunWith(RobolectricTestRunner.class)
public class StartUpJobTest {
    @Test
    public void storedSessionOpensHome() throws Exception {
        try (AppHarness app = AppHarness.start()) {
            app.waitForText("Activer");
            app.type("246810");
            app.click("Activer");
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
            app.restart();
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
            assertNull(app.texts().toString(), app.find("Activer"));
        }
    }

    /** The stored session has ended on the server meanwhile: the start goes back to the gate. */
    @Test
    public void endedSessionStartsOnTheGate() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
            app.server.endSessions();
            app.restart();
            assertTrue(app.texts().toString(), app.waitForText("Activer"));
            assertNull(app.texts().toString(), app.find("Accueil"));
        }
    }
}
