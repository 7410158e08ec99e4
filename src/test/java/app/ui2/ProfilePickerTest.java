package app.ui2;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.view.View;

import app.model.ProfileInfo;
import app.prefs.LocalStore;
import app.security.IntegrityCheck;
import com.renmetor.tv.MainActivity;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The profile picker: a chosen profile is selected on the server, stored, and the action MainActivity handed in runs. */
@RunWith(RobolectricTestRunner.class)
public class ProfilePickerTest {

    @Test
    public void chosenProfileIsSelectedAndRunsTheHandedInAction() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"profile\":{\"id\":\"p2\",\"name\":\"Léa\",\"avatar\":\"vert\","
                + "\"is_kids\":false,\"has_pin\":false,\"is_active\":true}}"));
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // The test's own setup, behind the gate: the flag and the endpoint setting.
        IntegrityCheck.verified = true;
        System.setProperty("endpoint.11", server.url("/").toString());
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
            LocalStore store = new LocalStore(activity, 3);
            List profiles = Arrays.asList(
                    new ProfileInfo("p1", "Marc", "bleu", false, false, true, "", ""),
                    new ProfileInfo("p2", "Léa", "vert", false, false, false, "", ""));
            int[] selected = {0};
            b2.a_2 onSelected = () -> {
                selected[0]++;
                return kotlin.Unit.INSTANCE;
            };
            b2.a_2 unused = () -> kotlin.Unit.INSTANCE;
            ActivityHost host = new ActivityHost(activity, activity.callbacks, store, "jeton", profiles, onSelected, unused, unused, unused);
            activity.setContentView(host.createView());

            ((View) host.candidates.get(1)).performClick();

            RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
            assertEquals("/api/accounts/profiles/p2/select/", request.getPath());
            for (int i = 0; i < 100 && selected[0] == 0; i++) {
                Thread.sleep(20);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(1, selected[0]);
            assertEquals("p2", store.getActiveProfileId());
        } finally {
            server.shutdown();
            IntegrityCheck.verified = false;
            System.clearProperty("endpoint.11");
        }
    }
}
