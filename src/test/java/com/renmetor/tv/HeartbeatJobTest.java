/*
 * Checks startup traffic and account status through AppHarness: one test reads the requests
 * recorded by the time home shows and requires an account request before the device heartbeat,
 * whose body must carry app_version; the other marks the account disabled on the server and
 * restarts the app to see the server's reason shown.
 */
package com.renmetor.tv;

import static org.junit.Assert.assertTrue;

import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J27: at start the app checks the account and sends the device heartbeat. */
@RunWith(RobolectricTestRunner.class)
public class HeartbeatJobTest {
    @Test
    public void startSendsTheHeartbeat() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
            StringBuilder seen = new StringBuilder();
            boolean account = false;
            // pollRequest yields null once nothing is queued, so only requests made by then are
            // seen; seen lists them for the failure message, and the |= keeps account true once
            // set.
            for (RecordedRequest request; (request = app.server.pollRequest()) != null; ) {
                seen.append(request.getMethod()).append(' ').append(request.getPath()).append('\n');
                account |= request.getPath().startsWith("/api/accounts/me/");
                if (request.getPath().startsWith("/api/accounts/device/heartbeat/")) {
                    assertTrue(seen.toString(), account);
                    assertTrue(request.getBody().readUtf8().contains("app_version"));
                    return;
                }
            }
            throw new AssertionError("No heartbeat: " + seen);
        }
    }

    /** The server says the account is disabled: the app leaves home and shows the server's reason. */
    @Test
    public void disabledAccountShowsTheReason() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
            app.server.setAccountStatus("246810", "disabled");
            app.restart();
            assertTrue(app.texts().toString(), app.waitForText("Ce compte est désactivé."));
        }
    }
}
