/*
 * Checks the app's background audio service on a sideways phone screen, driven through AppHarness.
 * Each test signs in and grants the notification permission, then starts a station or a title.
 * Robolectric only records the service start the app asks for, so each test reads that recorded
 * intent. Where a notification is checked, the test builds the service from the intent and sends
 * it commands with rising start ids, and the app's screen then shows the result. The settings test
 * switches background audio off first and expects no start request at all.
 */
package com.renmetor.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Button;
import com.renmetor.tv.player.BackgroundAudioService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;

/**
 * J29: a station played from the radio screen shows the media notification; its pause button pauses the radio. The
 * app posts media notifications on touch handsets only (ViewUtils.isAndroidTv: no TV UI mode, a touchscreen, under
 * 600 dp), so this job runs on a phone held sideways, where home opens an area from its page's "Ouvrir".
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundAudioJobTest {
    @Test
    @Config(qualifiers = "w780dp-h360dp-land-xhdpi")
    public void radioShowsAMediaNotificationThatPauses() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
            // Granted after home shows but before playback, so the permission is in place when the
            // service is asked to post its notification.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
            app.click("Radio");
            app.click("Ouvrir");
            app.click("France  3");
            app.click("Île-de-France");
            app.click("Radio Canal Saint-Martin");
            // The app showing this mark is taken as the sign that the station plays; its absence
            // later is taken as paused.
            assertTrue(app.texts().toString(), app.waitForText("\u2161"));

            // The host starts the service the app asked for.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertNotNull("no service started", started);
            ServiceController<BackgroundAudioService> service =
                    Robolectric.buildService(BackgroundAudioService.class, started).create().startCommand(0, 1);
            NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
            // get(0) needs at least one posted notification; with none, the test fails with an
            // index error rather than an assertion.
            Notification shown = shadowOf(manager).getAllNotifications().get(0);
            assertEquals("Radio Canal Saint-Martin", shown.extras.getString(Notification.EXTRA_TITLE));

            // The notification's pause button.
            service.withIntent(new Intent(BackgroundAudioService.ACTION_PLAY_PAUSE)).startCommand(0, 2);
            // Lets the main-looper work that the pause command posted reach the app's screen
            // before the check.
            app.settle();
            assertTrue(app.texts().toString(), app.waitFor(() -> app.find("\u2161") == null));
        }
    }

    /** "Radio en arrière-plan" switched off in the device settings: the station plays, with no media service. */
    @Test
    @Config(qualifiers = "w780dp-h360dp-land-xhdpi")
    public void radioWithBackgroundAudioOffStartsNoService() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
            app.click("⚙  Paramètres");
            app.click("Appareil");
            app.click("Réglages de l'appareil");
            Button toggle = SettingsJobTest.toggleOf(app, "Radio en arrière-plan");
            assertEquals("Activé", toggle.getText().toString());
            toggle.performClick();
            app.settle();
            assertEquals("Désactivé", toggle.getText().toString());
            // Goes back at most five times, stopping as soon as home's Radio entry is visible.
            for (int i = 0; i < 5 && app.find("Radio") == null; i++) {
                app.press(KeyEvent.KEYCODE_BACK);
            }

            app.click("Radio");
            app.click("Ouvrir");
            app.click("France  3");
            app.click("Île-de-France");
            app.click("Radio Canal Saint-Martin");
            assertTrue(app.texts().toString(), app.waitForText("\u2161"));
            // Nothing has taken a request off the queue in this test, so null means playback asked
            // for no service.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        }
    }

    /** The music notification's "Suivant" button plays the next title, which the notification then shows. */
    @Test
    @Config(qualifiers = "w780dp-h360dp-land-xhdpi")
    public void musicNotificationNextPlaysTheNextTitle() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
            app.click("Musique");
            app.click("Ouvrir");
            app.click("Chanson française");
            app.click("La Seine au matin");
            assertTrue(app.texts().toString(), app.waitForText("Lecture en cours"));
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals("La Seine au matin", started.getStringExtra(BackgroundAudioService.EXTRA_TITLE));

            // The Suivant command goes to a service built from the first title's start request.
            Robolectric.buildService(BackgroundAudioService.class, started).create()
                    .withIntent(new Intent(BackgroundAudioService.ACTION_NEXT)).startCommand(0, 2);
            app.settle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            // The next title arrives as a new start request; the null guard turns a missing
            // request into an assertion failure instead of a NullPointerException.
            assertEquals("Les quais", next == null ? null : next.getStringExtra(BackgroundAudioService.EXTRA_TITLE));
        }
    }
}
