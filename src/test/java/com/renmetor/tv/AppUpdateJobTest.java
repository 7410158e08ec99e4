/*
 * Drives the app's update flow from Settings through the harness, signed in with a profile chosen,
 * and reads the outcome from toasts, the screen, started activities and the cache directory. Each
 * test opens Paramètres, À propos, then the app item, which starts the check. Setup run on the
 * server before launch decides whether the check finds a version and what checksum it announces.
 * On success, a second "Installer" click must start a package-archive view intent. When the
 * checksum is refused, no activity starts and the updates folder stays empty.
 */
package com.renmetor.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * J24: from Settings, "À propos de l'application" checks for an update (the stand-in server offers a newer version),
 * "Installer" downloads it, checks its size and SHA-256 and hands it to the system installer.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateJobTest {
    @Test
    public void updateIsCheckedDownloadedAndHandedToTheInstaller() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
            app.click("⚙  Paramètres");
            app.click("À propos");
            app.click("À propos de l'application");
            // Read right after the click with no wait: click already settled the looper, so this
            // toast is the latest one.
            assertEquals("Recherche de mises à jour…", ShadowToast.getTextOfLatestToast());
            assertTrue(app.texts().toString(), app.waitForText("Mise à jour disponible"));
            // This first click starts the download; the same label is clicked again below to
            // install.
            app.click("Installer");
            // Downloaded and checked: the overlay says so and its primary button installs.
            assertTrue(app.texts().toString(), app.waitForText("Téléchargement terminé"));
            assertTrue(app.find("Installer").isEnabled());
            app.click("Installer");
            // Waited for because the installer may start after background work; peek leaves the
            // intent for getNextStartedActivity.
            assertTrue("the installer is started: " + app.texts(), app.waitFor(() -> shadowOf(app.activity).peekNextStartedActivity() != null));
            Intent install = shadowOf(app.activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals("content", install.getData().getScheme());
            assertTrue(install.getData().getPath(), install.getData().getPath().endsWith("/updates/lumacast_update_manual-update-1.apk"));
        }
    }

    @Test
    public void downloadWithAWrongChecksumIsRefused() throws Exception {
        // The setup runs before launch, so the very first check already announces this checksum.
        try (AppHarness app = AppHarness.signedIn("246810",
                (server, token) -> server.setAppUpdateChecksum("0000000000000000000000000000000000000000000000000000000000000000"))) {
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
            app.click("⚙  Paramètres");
            app.click("À propos");
            app.click("À propos de l'application");
            assertTrue(app.texts().toString(), app.waitForText("Mise à jour disponible"));
            app.click("Installer");
            assertTrue(app.texts().toString(), app.waitForText("Le fichier de mise à jour est corrompu."));
            assertNull(shadowOf(app.activity).peekNextStartedActivity());
            // The refused file is not kept for the installer.
            File updates = new File(app.activity.getCacheDir(), "updates");
            String[] kept = updates.list();
            // list() gives null when the folder was never made, so a missing folder and an empty
            // one both pass.
            assertTrue(java.util.Arrays.toString(kept), kept == null || kept.length == 0);
        }
    }

    /** The server has no version above the app's: the check says so and offers nothing to install. */
    @Test
    public void noNewerVersionIsSaid() throws Exception {
        // With the latest version set to 0 before launch, the check finds nothing above the app's
        // version.
        try (AppHarness app = AppHarness.signedIn("246810", (server, token) -> server.setAppUpdateLatestVersion(0))) {
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
            app.click("⚙  Paramètres");
            app.click("À propos");
            app.click("À propos de l'application");
            // Waited on, unlike the first toast, because this one shows only once the check
            // answers.
            assertTrue(app.waitFor(() -> "Aucune mise à jour disponible.".equals(ShadowToast.getTextOfLatestToast())));
            assertNull(app.texts().toString(), app.find("Mise à jour disponible"));
        }
    }
}
