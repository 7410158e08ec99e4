package com.renmetor.tv;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
