/*
 * Checks the crash path end to end: the handler passes the exception to the chained handler, a
 * fresh ButtonHolder on the same context reads it back as a pending "crash" log, and a
 * CoroutineTask posts that log to a local MockWebServer with the token header. setUp starts the
 * server and sets static and system-property state that tearDown resets, so each test starts from
 * the same state.
 */
package crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import app.emoji.IntegrityCheck;
import app.prefs.ButtonHolder;
import app.ui.CoroutineTask;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A crash is stored, handed on to the previous handler, and sent on the next start. */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // Points "endpoint.11" at the mock server's root, which is where the upload asserted below
        // arrives.
        System.setProperty("endpoint.11", server.url("/").toString());
        IntegrityCheck.verified = true;
    }

    @After
    public void tearDown() throws Exception {
        IntegrityCheck.verified = false;
        System.clearProperty("endpoint.11");
        server.shutdown();
    }

    @Test
    public void crashIsRecordedAndResentOnTheNextStart() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Throwable[] passedOn = new Throwable[1];
        // The lambda stands in for the previous handler and records what it receives, so the
        // assertSame below can check that the same exception object was handed on.
        CrashHandler handler = new CrashHandler(new ButtonHolder(context, 1), (thread, error) -> passedOn[0] = error, () -> "tok");
        RuntimeException crash = new RuntimeException("boom");

        handler.uncaughtException(Thread.currentThread(), crash);

        assertSame(crash, passedOn[0]);
        // A second holder over the same context has to read the log from storage, which shows the
        // crash outlived the handler's own instance.
        ButtonHolder nextStart = new ButtonHolder(context, 1);
        JSONArray pending = nextStart.readPendingLogs();
        assertEquals("crash", pending.getJSONObject(0).getString("event"));
        // Queued before the upload so the server answers it with a 201 and an empty JSON body.
        server.enqueue(new MockResponse().setResponseCode(201).setBody("{}"));
        new CoroutineTask(nextStart, pending.getJSONObject(0), "tok", 4).invoke();
        RecordedRequest request = server.takeRequest();
        assertEquals("/api/client-logs/", request.getPath());
        assertEquals("Token tok", request.getHeader("Authorization"));
        assertTrue(request.getBody().readUtf8().contains("boom"));
    }
}
