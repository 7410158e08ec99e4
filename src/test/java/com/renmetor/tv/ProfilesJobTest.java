package com.renmetor.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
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
            app.waitForText("Enfants");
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
            app.waitForText("Enfants");
            app.click("Enfants");
            app.type("9999");
            app.click("Confirmer");
            assertTrue(app.texts().toString(), app.waitForText("Code PIN du profil incorrect."));
        }
    }

    /** The menu of a profile, opened from its card while managing the profiles. */
    private static void openMenu(AppHarness app, String name) throws Exception {
        assertTrue(app.texts().toString(), app.waitForText("Qui regarde ?"));
        app.click("Gérer les profils");
        app.click(name);
    }

    /** A profile renamed from its menu shows its new name in the picker. */
    @Test
    public void renamedProfileShowsItsNewName() throws Exception {
        try (AppHarness app = AppHarness.signedIn("112358")) {
            openMenu(app, "Camille");
            app.click("Renommer le profil");
            app.typeIn("Nom du profil", "Camille B.");
            app.click("Enregistrer");
            assertTrue(app.texts().toString(), app.waitForText("Camille B."));
        }
    }

    /** A PIN-protected profile is renamed once its PIN is given; the picker shows its new name. */
    @Test
    public void protectedProfileRenamedWithItsPinShowsItsNewName() throws Exception {
        try (AppHarness app = AppHarness.signedIn("112358", ProfilesJobTest::camillePin)) {
            openMenu(app, "Camille");
            app.click("Renommer le profil");
            app.type("2468");
            app.click("Valider");
            app.typeIn("Nom du profil", "Camille B.");
            app.click("Enregistrer");
            assertTrue(app.texts().toString(), app.waitForText("Camille B."));
        }
    }

    /** A PIN set from the menu of a profile without one is then asked to open the profile. */
    @Test
    public void pinSetFromTheMenuIsAskedToOpenTheProfile() throws Exception {
        try (AppHarness app = AppHarness.signedIn("112358")) {
            openMenu(app, "Camille");
            app.click("Définir un code PIN");
            app.typeIn("Nouveau code PIN", "2468");
            app.click("Enregistrer");
            assertTrue(app.texts().toString(), app.waitForText("Qui regarde ?"));
            app.click("Camille");
            assertTrue(app.texts().toString(), app.waitForText("PIN Camille"));
        }
    }

    /** Changing a profile's PIN with its current one keeps its name, and the new PIN opens it. */
    @Test
    public void changedPinOpensTheProfileWhichKeepsItsName() throws Exception {
        try (AppHarness app = AppHarness.signedIn("112358", ProfilesJobTest::camillePin)) {
            openMenu(app, "Camille");
            app.click("Modifier le code PIN");
            app.typeIn("Code PIN actuel", "2468");
            app.typeIn("Nouveau code PIN", "1357");
            app.click("Enregistrer");
            assertTrue(app.texts().toString(), app.waitForText("Qui regarde ?"));
            app.click("Camille");
            app.type("1357");
            app.click("Valider");
            assertTrue(app.texts().toString(), app.waitForText("⚙  Paramètres"));
        }
    }

    /** A wrong current PIN: the server's refusal shows in the dialog. */
    @Test
    public void wrongCurrentPinIsRefused() throws Exception {
        try (AppHarness app = AppHarness.signedIn("112358", ProfilesJobTest::camillePin)) {
            openMenu(app, "Camille");
            app.click("Modifier le code PIN");
            app.typeIn("Code PIN actuel", "0000");
            app.typeIn("Nouveau code PIN", "1357");
            app.click("Enregistrer");
            assertTrue(app.texts().toString(), app.waitForText("Code PIN du profil incorrect."));
        }
    }

    /** An account at its limit of five profiles: another one is refused in the dialog and none is created. */
    @Test
    public void profileBeyondTheLimitIsRefused() throws Exception {
        try (AppHarness app = AppHarness.signedIn("112358", ProfilesJobTest::fourMoreProfiles)) {
            assertTrue(app.texts().toString(), app.waitForText("Qui regarde ?"));
            while (app.server.pollRequest() != null) {
                // What the start sent (and the setup's own requests) is not looked at.
            }
            app.click("+\nAjouter un profil");
            app.typeIn("Nom du profil", "Zoé");
            app.click("Créer");
            assertTrue(app.texts().toString(), app.waitForText("Vous avez atteint la limite de 5 profils."));
            for (okhttp3.mockwebserver.RecordedRequest request; (request = app.server.pollRequest()) != null; ) {
                assertTrue(request.getPath(), !("POST".equals(request.getMethod()) && request.getPath().startsWith("/api/accounts/profiles/")));
            }
        }
    }

    /** A profile without a PIN is deleted from its menu with no PIN asked; the picker no longer shows it. */
    @Test
    public void profileWithoutPinIsDeletedWithoutOne() throws Exception {
        try (AppHarness app = AppHarness.signedIn("112358", ProfilesJobTest::fourMoreProfiles)) {
            openMenu(app, "Dan");
            app.click("Supprimer le profil");
            app.click("Supprimer");
            assertTrue(app.texts().toString(), app.waitForText("Alex"));
            assertTrue(app.texts().toString(), app.find("Dan") == null);
        }
    }

    /** Four profiles added to Camille's on another device (five in all). */
    private static void fourMoreProfiles(server.StandInServer server, String token) throws Exception {
        for (String name : new String[] {"Alex", "Bea", "Chloé", "Dan"}) {
            Request request = new Request.Builder().url(server.baseUrl() + "/api/accounts/profiles/")
                    .header("Authorization", "Token " + token)
                    .post(RequestBody.create("{\"name\":\"" + name + "\"}", MediaType.get("application/json"))).build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                assertTrue(response.isSuccessful());
            }
        }
    }

    /** Camille's profile got the PIN 2468 on another device. */
    private static void camillePin(server.StandInServer server, String token) throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + "/api/accounts/profiles/prof-3/")
                .header("Authorization", "Token " + token)
                .patch(RequestBody.create("{\"pin_code\":\"2468\"}", MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.isSuccessful());
        }
    }
}
