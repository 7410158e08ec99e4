package com.renmetor.tv;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J6: the parental PIN, from the device page of the settings and the kids gate. */
@RunWith(RobolectricTestRunner.class)
public class ParentalPinJobTest {
    private static AppHarness deviceSettings(String code) throws Exception {
        AppHarness app = AppHarness.signedIn(code);
        app.waitForText("Accueil");
        app.click("⚙  Paramètres");
        app.click("Appareil");
        return app;
    }

    /** An account without a parental PIN sets one when it creates a kids profile, which then opens home. */
    @Test
    public void pinIsSetForANewKidsProfile() throws Exception {
        try (AppHarness app = AppHarness.signedIn("112358")) {
            app.waitForText("Qui regarde ?");
            app.click("+\nProfil enfant");
            app.typeIn("Nom du profil", "Léo");
            app.click("Créer");
            assertTrue(app.texts().toString(), app.waitForText("Créer un code PIN parental"));
            app.typeIn("Code PIN", "2468");
            app.click("Valider");
            assertTrue(app.texts().toString(), app.waitForText("⚙  Paramètres"));
            assertTrue(app.texts().toString(), app.waitForText("L"));
            assertTrue(sentBodyHolds(app, "/api/accounts/parental-control/setup/", "\"pin\":\"2468\""));
        }
    }

    /** The current PIN and a new one change the parental PIN on the server. */
    @Test
    public void changedPinIsSaved() throws Exception {
        try (AppHarness app = deviceSettings("246810")) {
            app.click("Changer le code PIN parental");
            app.typeIn("Code PIN actuel", "1234");
            app.typeIn("Nouveau code PIN", "5678");
            app.click("Confirmer");
            assertTrue(app.texts().toString(), app.waitForText("Code PIN modifié et activé."));
        }
    }

    /** A new PIN that is not 4 digits is refused in the dialog. */
    @Test
    public void shortNewPinIsRefused() throws Exception {
        try (AppHarness app = deviceSettings("246810")) {
            app.click("Changer le code PIN parental");
            app.typeIn("Code PIN actuel", "1234");
            app.typeIn("Nouveau code PIN", "56");
            app.click("Confirmer");
            assertTrue(app.texts().toString(), app.waitForText("Le nouveau code PIN doit comporter 4 chiffres."));
        }
    }

    /** A wrong current PIN: the server's refusal shows in the dialog. */
    @Test
    public void wrongCurrentPinIsRefused() throws Exception {
        try (AppHarness app = deviceSettings("246810")) {
            app.click("Changer le code PIN parental");
            app.typeIn("Code PIN actuel", "9999");
            app.typeIn("Nouveau code PIN", "5678");
            app.click("Confirmer");
            assertTrue(app.texts().toString(), app.waitForText("Ancien code PIN incorrect."));
        }
    }

    /** Settings opened from a kids profile ask for the parental PIN (verify). */
    @Test
    public void kidsProfileOpensSettingsWithThePin() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            app.waitForText("Accueil");
            app.click("⇄    Changer de profil");
            app.click("Enfants");
            app.type("0000");
            app.click("Confirmer");
            app.waitForText("⚙  Paramètres");
            app.click("⚙  Paramètres");
            assertTrue(app.texts().toString(), app.waitForText("Saisissez le code PIN parental pour ouvrir les réglages."));
            app.type("1234");
            app.click("Valider");
            assertTrue(app.texts().toString(), app.waitForText("Réglages"));
        }
    }

    /** A PIN set from the settings' Profil page shows there as set: the page then offers to change it. */
    @Test
    public void profilePinSetInSettingsShowsAsSet() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            app.waitForText("Accueil");
            app.click("⚙  Paramètres");
            app.click("Profil");
            app.click("Définir un code PIN");
            app.typeIn("Nouveau code PIN", "2468");
            app.typeIn("Confirmez le nouveau code PIN", "2468");
            app.click("Confirmer");
            assertTrue(app.texts().toString(), app.waitForText("Modifier le code PIN"));
        }
    }

    /** Whether the stand-in server received a request to path whose body holds text. */
    private static boolean sentBodyHolds(AppHarness app, String path, String text) throws InterruptedException {
        for (RecordedRequest request; (request = app.server.takeRequest(1, TimeUnit.SECONDS)) != null; ) {
            if (path.equals(request.getPath()) && request.getBody().readUtf8().contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** A forgotten PIN is reset with the code sent by email and a new PIN. */
    @Test
    public void forgottenPinIsResetWithTheEmailedCode() throws Exception {
        try (AppHarness app = deviceSettings("246810")) {
            app.click("Code PIN parental oublié");
            app.click("Envoyer");
            assertTrue(app.texts().toString(), app.waitForText("Code envoyé à famille.martin@example.fr"));
            app.typeIn("Code reçu par e-mail", "135790");
            app.typeIn("Nouveau code PIN", "4321");
            app.typeIn("Confirmez le nouveau code PIN", "4321");
            app.click("Confirmer");
            app.settle();
            assertTrue(sentBodyHolds(app, "/api/accounts/parental-control/reset/confirm/", "\"new_pin\":\"4321\""));
        }
    }
}
