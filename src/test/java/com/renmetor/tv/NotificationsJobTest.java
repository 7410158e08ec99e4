package com.renmetor.tv;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J23: the active campaign message shows on home; closing it takes it off the screen. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsJobTest {
    private static final String BODY = "Les chaînes de replay sont disponibles sur 7 jours.";

    @Test
    public void messageShowsOnHomeAndCloses() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810", (server, token) -> server.publishNotification("notif-1", "Bienvenue", BODY))) {
            assertTrue(app.texts().toString(), app.waitForText(BODY));
            app.click("Fermer");
            assertTrue(app.texts().toString(), app.waitFor(() -> app.find(BODY) == null));
        }
    }

    /** Closing the message tells the server it was read: a POST to /api/notifications/notif-1/read/. */
    @Test
    public void closedMessageIsMarkedRead() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810", (server, token) -> server.publishNotification("notif-1", "Bienvenue", BODY))) {
            assertTrue(app.texts().toString(), app.waitForText(BODY));
            app.click("Fermer");
            RecordedRequest request;
            do {
                request = app.server.takeRequest(5000);
            } while (request != null && !(request.getMethod().equals("POST") && request.getPath().startsWith("/api/notifications/notif-1/read")));
            assertNotNull("the server was never told the message was read", request);
        }
    }

    /** A message's action link that no app on the device can open keeps the message up with the error shown. */
    @Test
    public void unopenableActionLinkShowsTheError() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810", (server, token) -> server.publishNotification("notif-1", "Bienvenue", BODY, "Découvrir", "https://example.invalid/replay"))) {
            assertTrue(app.texts().toString(), app.waitForText(BODY));
            shadowOf(app.activity.getApplication()).checkActivities(true);
            app.click("Découvrir");
            app.elapse(500);
            assertNotNull(app.texts().toString(), app.find("Action impossible"));
        }
    }
}
