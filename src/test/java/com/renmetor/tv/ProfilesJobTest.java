package com.renmetor.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J5: profiles, from the picker and from the home menu. */
@RunWith(RobolectricTestRunner.class)
public class ProfilesJobTest {
    /** An account with no profile chosen starts on the picker; choosing a profile opens home. */
    @Test
    public void choosingAProfileOpensHome() throws Exception {
        try (AppHarness app = AppHarness.signedIn("112358")) {
            assertTrue(app.texts().toString(), app.waitForText("Qui regarde ?"));
            app.click("Camille");
            assertTrue(app.texts().toString(), app.waitForText("⚙  Paramètres"));
        }
    }

    /** A new profile typed in the create dialog is created on the server and joins the picker. */
    @Test
    public void createdProfileJoinsThePicker() throws Exception {
        try (AppHarness app = AppHarness.signedIn("112358")) {
            app.waitForText("Qui regarde ?");
            app.click("+\nAjouter un profil");
            app.typeIn("Nom du profil", "Zoé");
            app.click("Créer");
            assertTrue(app.texts().toString(), app.waitForText("Zoé"));
        }
    }

    /** The quick switch from home enters a PIN-protected profile with its PIN. */
    @Test
    public void quickSwitchToAProtectedProfileNeedsItsPin() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            app.waitForText("Accueil");
            app.click("⇄    Changer de profil");
            app.click("Enfants");
            app.type("0000");
            app.click("Confirmer");
            assertTrue(app.texts().toString(), app.waitForText("⇄    Changer de profil"));
            app.click("⇄    Changer de profil");
            assertTrue(app.texts().toString(), app.waitForText("Profil sélectionné"));
            // The quick menu marks the active profile just after its name.
            assertEquals(app.texts().indexOf("Enfants") + 1, app.texts().indexOf("Profil sélectionné"));
        }
    }

    /** A wrong PIN keeps the profile closed and says so. */
    @Test
    public void wrongPinIsRefused() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            app.waitForText("Accueil");
            app.click("⇄    Changer de profil");
            app.click("Enfants");
            app.type("9999");
            app.click("Confirmer");
            assertTrue(app.texts().toString(), app.waitForText("Code PIN du profil incorrect."));
        }
    }
}
