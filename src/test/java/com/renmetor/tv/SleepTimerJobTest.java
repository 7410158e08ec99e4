package com.renmetor.tv;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J22: a user playing a podcast episode sets the sleep timer to 15 minutes; playback stops when it runs out. */
@RunWith(RobolectricTestRunner.class)
// The timer reads the wall clock (System.currentTimeMillis); instrumenting the screens' package lets the test's
// clock stand for it.
@Config(instrumentedPackages = "app.ui2")
public class SleepTimerJobTest {
    @Test
    public void fifteenMinutesStopThePlayback() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
            app.click("Podcasts");
            app.click("Français");
            app.click("Société");
            app.click("Le Quart d'heure citoyen");
            app.click("Le vélo en ville");
            assertTrue(app.texts().toString(), app.waitFor(() -> app.find("\u2161") != null));

            // The timer button of the player bar (an icon), then the 15 min choice of its dialog.
            ((View) app.activity.channelRepository.sleepTimerIcon.getParent()).performClick();
            app.settle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertNotNull(dialog);
            View choice = find(dialog.getWindow().getDecorView(), "15 min");
            assertNotNull("no 15 min choice", choice);
            while (!choice.isClickable()) {
                choice = (View) choice.getParent();
            }
            choice.performClick();
            app.settle();
            assertNotNull(app.texts().toString(), app.find("15\u2032"));

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15).plusSeconds(3));
            app.settle();
            assertTrue(app.texts().toString(), app.find("\u2161") == null);
        }
    }

    /** The timer set to 15 minutes, then turned off ("Désactivée"): the playback goes on past the 15 minutes. */
    @Test
    public void timerTurnedOffLetsThePlaybackGoOn() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
            app.click("Podcasts");
            app.click("Français");
            app.click("Société");
            app.click("Le Quart d'heure citoyen");
            app.click("Le vélo en ville");
            assertTrue(app.texts().toString(), app.waitFor(() -> app.find("\u2161") != null));

            chooseTimer(app, "15 min");
            assertNotNull(app.texts().toString(), app.find("15\u2032"));
            chooseTimer(app, "Désactivée");
            assertNull(app.texts().toString(), app.find("15\u2032"));

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15).plusSeconds(3));
            app.settle();
            assertNotNull(app.texts().toString(), app.find("\u2161"));
        }
    }

    /**
     * "À la fin de l'épisode": the timer shows "Fin" and the playback stops when the episode ends, instead of going on
     * to the next episode.
     */
    @Test
    public void endOfEpisodeStopsThePlayback() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
            app.click("Podcasts");
            app.click("Français");
            app.click("Société");
            app.click("Le Quart d'heure citoyen");
            app.click("Les jardins partagés");
            assertTrue(app.texts().toString(), app.waitFor(() -> app.find("\u2161") != null));

            chooseTimer(app, "À la fin de l'épisode");
            assertNotNull(app.texts().toString(), app.find("Fin"));

            // The stand-in player gives a podcast episode an hour; listening is taken to its last 5 seconds.
            app.activity.channelRepository.player.seekTo(Duration.ofMinutes(60).minusSeconds(5).toMillis());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            app.settle();
            assertNull(app.texts().toString(), app.find("\u2161"));
        }
    }

    /** Opens the timer dialog from the player bar's timer button and clicks the choice showing label. */
    private static void chooseTimer(AppHarness app, String label) throws InterruptedException {
        ((View) app.activity.channelRepository.sleepTimerIcon.getParent()).performClick();
        app.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        View choice = find(dialog.getWindow().getDecorView(), label);
        assertNotNull("no " + label + " choice", choice);
        while (!choice.isClickable()) {
            choice = (View) choice.getParent();
        }
        choice.performClick();
        app.settle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
