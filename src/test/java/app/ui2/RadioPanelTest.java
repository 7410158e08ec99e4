package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import app.model.RadioCountry;
import app.model.RadioRegion;
import app.model.RadioStation;
import app.model.RadioStreamResolution;
import app.ui.ClickAction;
import app.ui.DispatchTask;

import com.renmetor.tv.AppHarness;
import com.renmetor.tv.MainActivity;

import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J15: the radio screen, opened from home, lists countries, regions and stations of the stand-in server, plays a
 *  station and keeps it in the recents and the history, and adds and removes a favorite; searches stations by name
 *  (two letters at least); a played station is in the home recents, also after a restart, and plays from there; a
 *  station whose stream the service can't give shows why, and the bar's retry button plays it. */
@RunWith(RobolectricTestRunner.class)
public class RadioPanelTest {
    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle(1);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(what, done.getAsBoolean());
    }

    @Test
    public void browsesPlaysAndKeepsAFavorite() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
            MainActivity activity = app.activity;
            // The start flow ends on home; the radio tile opens the radio at once (a TV).
            app.click("Radio");
            RadioPanel panel = activity.animationHost;
            assertNotNull(panel);

            waitFor("countries", () -> panel.countries.size() == 2);
            // The favorites chip, then one chip per country.
            assertEquals(3, panel.countriesList.getChildCount());
            assertEquals(2, panel.mapController.countries.size());
            RadioCountry france = panel.countries.get(0);
            new ClickAction(16, panel, france).d();
            waitFor("regions", () -> !panel.regions.isEmpty() && panel.currentLevel == BrowseLevel.REGIONS);
            RadioRegion region = panel.regions.get(0);
            new ClickAction(17, panel, region).d();
            waitFor("stations", () -> !panel.loadingStations && !panel.stations.isEmpty());
            assertEquals(panel.stations.size(), panel.stationsList.getChildCount());

            RadioStation station = panel.stations.get(0);
            panel.selectStation(station);
            waitFor("player", () -> panel.playerSession != null);
            // The player's ready callback: the station becomes the last played and goes first in the recents.
            RadioStreamResolution stream = new RadioStreamResolution(station.stationId, 1, "http://127.0.0.1/stream", null);
            new DispatchTask(panel, station, stream, panel.nowPlayingHolder, 13).run();
            assertEquals(Long.valueOf(station.stationId), panel.currentStationId);
            List recents = activity.store.getRecentRadioStations();
            assertEquals(station.stationId, ((RadioStation) recents.get(0)).stationId);

            panel.toggleFavorite(station);
            waitFor("favorite added", () -> panel.pendingFavorites.isEmpty()
                    && !"__pending__".equals(panel.favorites.get(station.stationId)) && panel.favorites.containsKey(station.stationId));
            panel.showFavoriteStations();
            waitFor("favorites listed", () -> panel.stations.size() == 1);
            panel.toggleFavorite(station);
            waitFor("favorite removed", () -> panel.pendingFavorites.isEmpty() && !panel.favorites.containsKey(station.stationId));
            assertTrue(panel.stations.isEmpty());

            // From the favorites, a country is chosen again: the list is the country's, no longer the favorites.
            new ClickAction(16, panel, france).d();
            assertFalse(panel.showingFavorites);
            waitFor("regions again", () -> panel.currentLevel == BrowseLevel.REGIONS);
            panel.navigateBack();
            assertEquals(BrowseLevel.COUNTRIES, panel.currentLevel);
            assertFalse(panel.released);
        }
    }

    @Test
    public void playButtonBeforeAnyStationDoesNotPlay() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
            app.click("Radio");
            assertTrue(app.texts().toString(), app.waitForText("Aucune station en lecture"));
            // The bar's play button, with no station chosen yet.
            app.click("\u25b6");
            assertNotNull(app.find("\u25b6"));
            assertNotNull(app.find("Aucune station en lecture"));
        }
    }

    @Test
    public void typedSearchListsTheMatchingStations() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
            app.click("Radio");
            assertTrue(app.texts().toString(), app.waitForText("France  3"));
            app.typeIn("Rechercher une station", "jazz");
            // The search runs once the typing pauses.
            app.elapse(500);
            assertTrue(app.texts().toString(), app.waitForText("Paris Jazz Club FM"));
            assertNotNull(app.find("\u2039  jazz"));
            assertNull(app.find("Radio Canal Saint-Martin"));
            assertNull(app.find("Bruxelles Ondes"));
        }
    }

    @Test
    public void searchOfOneLetterLoadsNothing() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
            app.click("Radio");
            assertTrue(app.texts().toString(), app.waitForText("France  3"));
            while (app.server.pollRequest() != null) {
                // Drops the requests of the start.
            }
            // One letter, then the keyboard's search key.
            EditText field = app.typeIn("Rechercher une station", "j");
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            app.elapse(500);
            for (RecordedRequest request; (request = app.server.pollRequest()) != null; ) {
                assertFalse(request.getPath(), request.getPath().contains("search="));
            }
            assertNotNull(app.texts().toString(), app.find("France  3"));
            assertNull(app.find("STATIONS"));
        }
    }

    @Test
    public void playedStationIsInTheRecentsAlsoAfterARestart() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
            // The focus on the Radio entry shows its row (no recent station yet); OK opens the radio.
            app.pressUntilFocused(KeyEvent.KEYCODE_DPAD_DOWN, "Radio");
            assertNull(app.find("Radios r\u00e9centes"));
            app.press(KeyEvent.KEYCODE_DPAD_CENTER);
            assertTrue(app.texts().toString(), app.waitForText("France  3"));
            // Country, region, station.
            app.click("France  3");
            assertTrue(app.texts().toString(), app.waitForText("\u00cele-de-France"));
            app.click("\u00cele-de-France");
            assertTrue(app.texts().toString(), app.waitForText("Radio Canal Saint-Martin"));
            app.click("Radio Canal Saint-Martin");
            // Playing: the bar shows what the station plays now.
            assertTrue(app.texts().toString(), app.waitForText("Les quais \u2022 L\u00e9a Fontaine"));
            app.press(KeyEvent.KEYCODE_BACK);
            app.press(KeyEvent.KEYCODE_BACK);
            app.press(KeyEvent.KEYCODE_BACK);
            assertTrue(app.texts().toString(), app.waitForText("Radios r\u00e9centes"));
            assertNotNull(app.find("Radio Canal Saint-Martin"));

            app.restart();
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
            app.pressUntilFocused(KeyEvent.KEYCODE_DPAD_DOWN, "Radio");
            assertNotNull(app.texts().toString(), app.find("Radios r\u00e9centes"));
            assertNotNull(app.find("Radio Canal Saint-Martin"));
            // The recent station opens the radio and plays it again.
            app.click("Radio Canal Saint-Martin");
            assertTrue(app.texts().toString(), app.waitForText("Les quais \u2022 L\u00e9a Fontaine"));
        }
    }

    /** A station whose stream the radio service can't give: the bar says why, and its retry button plays it once the service is back. */
    @Test
    public void stationTheServiceCannotGiveShowsWhyAndRetries() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
            app.click("Radio");
            assertTrue(app.texts().toString(), app.waitForText("France  3"));
            app.click("France  3");
            assertTrue(app.texts().toString(), app.waitForText("\u00cele-de-France"));
            app.click("\u00cele-de-France");
            assertTrue(app.texts().toString(), app.waitForText("Radio Canal Saint-Martin"));
            app.server.setUnavailable("/api/v1/radios/1/stream");
            app.click("Radio Canal Saint-Martin");
            assertTrue(app.texts().toString(), app.waitForText("Service momentanément indisponible."));
            assertNotNull(app.texts().toString(), app.find("\u21bb"));
            app.server.setUnavailable(null);
            app.click("\u21bb");
            assertTrue(app.texts().toString(), app.waitForText("Les quais \u2022 L\u00e9a Fontaine"));
        }
    }
}
