package com.renmetor.tv;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.KeyEvent;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J21: settings (language, subtitle text size, live stream format). */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {
    private static AppHarness deviceSettings() throws Exception {
        AppHarness app = AppHarness.signedIn("246810");
        app.waitForText("Accueil");
        app.click("⚙  Paramètres");
        app.click("Appareil");
        return app;
    }

    /** The language dialog of the device page changes the app language. */
    @Test
    public void languageIsChosen() throws Exception {
        try (AppHarness app = deviceSettings()) {
            app.click("Langue : Français");
            app.click("Anglais");
            assertTrue(app.texts().toString(), app.waitForText("Langue : Anglais"));
        }
    }

    /** The device settings page steps the subtitle text size and switches the live stream format. */
    @Test
    public void textSizeAndStreamFormatChange() throws Exception {
        try (AppHarness app = deviceSettings()) {
            app.click("Réglages de l'appareil");
            View size = app.find("Taille des sous-titres");
            View plus = plusOf((ViewGroup) size.getParent());
            plus.performClick();
            app.settle();
            app.click("HLS / M3U8");
            assertTrue(app.texts().toString(), app.waitForText("19 sp"));
            assertTrue(app.texts().toString(), app.waitForText("TS"));
        }
    }

    /**
     * A stepper stops at its limit: the sleep timer (0 to 180 min) stepped down from 0 with the remote's OK key stays at 0 min,
     * and one step up from there gives 5 min.
     */
    @Test
    public void stepperStopsAtItsLimit() throws Exception {
        try (AppHarness app = deviceSettings()) {
            app.click("Réglages de l'appareil");
            ViewGroup row = (ViewGroup) app.find("Minuterie de mise en veille").getParent();
            View minus = row.getChildAt(1);
            minus.requestFocus();
            app.press(KeyEvent.KEYCODE_DPAD_CENTER);
            assertTrue(app.texts().toString(), app.waitForText("0 min"));
            plusOf(row).requestFocus();
            app.press(KeyEvent.KEYCODE_DPAD_CENTER);
            assertTrue(app.texts().toString(), app.waitForText("5 min"));
        }
    }

    /**
     * The server can't take a change (its settings service is down): the app shows why and undoes the change on
     * the device, so the radio still gets its media notification after "Radio en arrière-plan" was switched off. Media
     * notifications are posted on touch handsets only (see BackgroundAudioJobTest), so this runs on a phone.
     */
    @Test
    @Config(qualifiers = "w780dp-h360dp-land-xhdpi")
    public void refusedChangeIsUndone() throws Exception {
        try (AppHarness app = deviceSettings()) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
            app.click("Réglages de l'appareil");
            app.server.setUnavailable("/api/settings/");
            toggleOf(app, "Radio en arrière-plan").performClick();
            assertTrue(app.waitFor(() -> "Service momentanément indisponible.".equals(ShadowToast.getTextOfLatestToast())));
            // The service stays down: the pages shown on the way back home get no settings to overwrite the undone one.
            for (int i = 0; i < 5 && app.find("Radio") == null; i++) {
                app.press(KeyEvent.KEYCODE_BACK);
            }
            app.click("Radio");
            app.click("Ouvrir");
            app.click("France  3");
            app.click("Île-de-France");
            app.click("Radio Canal Saint-Martin");
            assertTrue(app.texts().toString(), app.waitForText("\u2161"));
            assertNotNull("the media service is started", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        }
    }

    /** The on/off button of the device settings row labelled label. */
    static Button toggleOf(AppHarness app, String label) {
        ViewGroup row = (ViewGroup) app.find(label).getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof Button) {
                return (Button) row.getChildAt(i);
            }
        }
        throw new AssertionError("no on/off button by " + label);
    }

    private static View plusOf(ViewGroup row) {
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            if (child instanceof TextView && "+".contentEquals(((TextView) child).getText())) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = plusOf((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return row.getParent() instanceof ViewGroup ? plusOf((ViewGroup) row.getParent()) : null;
    }
}
