/*
 * Drives two app sessions through AppHarness to check crash reporting: the first raises a crash
 * through whatever default uncaught-exception handler is installed after sign-in, and the second
 * drains the server's recorded requests until a client-log POST carrying the crash text appears.
 * Each test replaces the JVM-wide default handler before the app starts and restores the saved one
 * in finally, because that handler is shared by every test in the run. The refused-report test
 * also reads the app's "client_logs" shared preferences to see the report kept while the log path
 * is unavailable, then clears that and restarts.
 */
package com.renmetor.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J25: a crash while the app runs is handed on to the handler the host had and kept; the next start sends it to
 * the server.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashReportJobTest {
    @Test
    public void crashIsSentOnTheNextStart() throws Exception {
        // Saved so finally can put it back; otherwise later tests in the same JVM would inherit
        // this test's lambda or whatever the app installed over it.
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> host = new CopyOnWriteArrayList<>();
        // Set before the harness starts so that any handler the app installs on top of the default
        // one has this one beneath it; the copy-on-write list takes adds from any thread.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> host.add(error));
        try {
            RuntimeException crash = new RuntimeException("boom in the player");
            try (AppHarness app = AppHarness.signedIn("246810")) {
                assertTrue(app.texts().toString(), app.waitForText("Accueil"));
                // Calls the current default handler directly instead of throwing, so the crash
                // goes through the app's handler without killing the test runner.
                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
                // Holds only if the app's handler passes the error on to the handler that was in
                // place before it.
                assertTrue("the host's handler still gets the crash", host.contains(crash));
            }
            try (AppHarness app = AppHarness.signedIn("246810")) {
                // Other crash reports (the device attestation's, where the host has no AndroidKeyStore) may come too.
                String report = null;
                // Each takeRequest waits up to 5 s; the loop ends when the report is found or the
                // queue stays empty that long, skipping other requests such as unrelated
                // client-log POSTs.
                for (RecordedRequest request = app.server.takeRequest(5000); request != null && report == null; request = app.server.takeRequest(5000)) {
                    String body = request.getBody().readUtf8();
                    if (request.getPath().equals("/api/client-logs/") && body.contains("boom in the player")) {
                        assertEquals("POST", request.getMethod());
                        report = body;
                    }
                }
                assertNotNull("the crash report reaches the server", report);
                assertTrue(report, report.contains("\"event\":\"crash\""));
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }

    /** The server refuses the report (its log intake is down): the app keeps it and sends it on the start after. */
    @Test
    public void refusedReportIsSentOnALaterStart() throws Exception {
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> { });
        try {
            try (AppHarness app = AppHarness.signedIn("246810")) {
                assertTrue(app.texts().toString(), app.waitForText("Accueil"));
                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new RuntimeException("boom kept"));
            }
            // The setup hook makes the client-log path unavailable for this session, so the app's
            // send of the kept crash is refused.
            try (AppHarness app = AppHarness.signedIn("246810", (server, token) -> server.setUnavailable("/api/client-logs/"))) {
                assertNotNull("the report is tried", report(app, "boom kept"));
                SharedPreferences logs = RuntimeEnvironment.getApplication().getSharedPreferences("client_logs", Context.MODE_PRIVATE);
                // The empty-string default makes a missing key read as not kept rather than
                // failing on null.
                assertTrue("the refused report is kept", app.waitFor(() -> logs.getString("pending_client_logs", "").contains("boom kept")));
                // Null makes the path answer again; the restart is then the later start that
                // should resend the kept report.
                app.server.setUnavailable(null);
                app.restart();
                assertNotNull("the kept report reaches the server", report(app, "boom kept"));
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }

    /** The body of the next client-log POST the server got holding text, or null. */
    private static String report(AppHarness app, String text) throws InterruptedException {
        // Requests consumed here are gone for later searches; a 5 s wait with nothing queued
        // returns null and ends the loop.
        for (RecordedRequest request = app.server.takeRequest(5000); request != null; request = app.server.takeRequest(5000)) {
            String body = request.getBody().readUtf8();
            if (request.getPath().equals("/api/client-logs/") && body.contains(text)) {
                return body;
            }
        }
        return null;
    }
}
