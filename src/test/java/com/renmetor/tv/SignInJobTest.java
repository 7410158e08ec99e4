package com.renmetor.tv;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J2: a new user types the activation code from the data file on the gate and reaches home. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobTest {
    @Test
    public void activationCodeOpensHome() throws Exception {
        try (AppHarness app = AppHarness.start()) {
            assertTrue(app.texts().toString(), app.waitForText("Activer"));
            app.type("246810");
            app.click("Activer");
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
        }
    }

    /** A code the server doesn't know: its error text shows on the gate, which stays. */
    @Test
    public void wrongCodeShowsTheServersError() throws Exception {
        try (AppHarness app = AppHarness.start()) {
            assertTrue(app.texts().toString(), app.waitForText("Activer"));
            app.type("999999");
            app.click("Activer");
            assertTrue(app.texts().toString(), app.waitForText("Code d'activation invalide."));
            assertTrue(app.texts().toString(), app.find("Activer") != null && app.find("Accueil") == null);
        }
    }

    /** Too many tries: the server's error shows and the code is refused until its wait has passed, then signs in. */
    @Test
    public void rateLimitedCodeWaitsTheServersTime() throws Exception {
        try (AppHarness app = AppHarness.start()) {
            assertTrue(app.texts().toString(), app.waitForText("Activer"));
            app.server.rateLimitNextSignIn(45);
            app.type("246810");
            app.click("Activer");
            assertTrue(app.texts().toString(), app.waitForText("Trop de tentatives. Réessayez plus tard."));
            app.elapse(20_000);
            assertFalse(((View) app.find("Activer").getParent()).isEnabled());
            app.click("Activer");
            app.elapse(1_000);
            assertNull(app.texts().toString(), app.find("Accueil"));
            app.elapse(25_000);
            assertTrue(((View) app.find("Activer").getParent()).isEnabled());
            app.click("Activer");
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
        }
    }
}
