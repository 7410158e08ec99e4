package com.renmetor.tv;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J9: live TV opens on the categories, the channels of the first one and the programme now and next. */
@RunWith(RobolectricTestRunner.class)
public class LiveTvJobTest {
    @Test
    public void liveShowsCategoriesChannelsAndGuide() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
            app.click("Direct");
            app.click("Ouvrir");
            assertTrue(app.texts().toString(), app.waitForText("Vallée TV"));
            assertNotNull(app.texts().toString(), app.find("Information"));
            assertNotNull(app.texts().toString(), app.find("Favoris"));
            assertTrue(app.texts().toString(), app.waitFor(() -> app.texts().stream()
                    .anyMatch(text -> text.endsWith("Le journal de 13 heures"))));
        }
    }
}
