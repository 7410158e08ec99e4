package com.renmetor.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import app.integrity.IntegrityGuard;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.lang.reflect.Field;
import java.security.Security;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J28: signed in, the app registers a device key in the background and has the device's trust verified; it keeps
 * the trust's end. The host has no device key store, so the test's own setup adds an in-memory one
 * (TestKeyStoreProvider, no attestation chain: the self-signed registration is what runs). The stand-in server
 * takes a registration or a check only with a signature it verifies.
 */
@RunWith(RobolectricTestRunner.class)
public class AttestationJobTest {
    private static final String CHALLENGE = "POST /api/integrity/challenge/";
    private static final String REGISTER = "POST /api/integrity/keys/fallback";
    private static final String CHECK = "POST /api/integrity/check";

    @Before
    public void addKeyStore() {
        Security.addProvider(new TestKeyStoreProvider());
        // A check of an earlier test in this JVM, where the host had no key store, ended by an error and left the
        // one-at-a-time flag set; the app would start no check until the process ends.
        IntegrityGuard.inProgress.set(false);
    }

    @After
    public void removeKeyStore() {
        Security.removeProvider(TestKeyStoreProvider.NAME);
    }

    @Test
    public void signedInDeviceIsRegisteredAndTrusted() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
            SharedPreferences integrity = integrityPrefs();
            assertTrue("the trust's end is stored", waitForCheck(app, integrity));
            assertEquals(Instant.parse("2099-12-31T00:00:00Z").toEpochMilli(), integrity.getLong("trusted_until_ms", 0));
            assertEquals("stand-in-key-1", integrity.getString("key_id", null));
            List<String> calls = new ArrayList<>();
            for (RecordedRequest request; (request = app.server.pollRequest()) != null; ) {
                if (request.getPath().startsWith("/api/integrity/")) {
                    calls.add(request.getMethod() + " " + request.getPath());
                }
            }
            assertEquals(List.of(CHALLENGE, REGISTER, CHALLENGE, CHECK), calls);
        }
    }

    /** The app started again with another session: the key of the old one is dropped and a new one registered. */
    @Test
    public void newSessionRegistersANewKey() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            SharedPreferences integrity = integrityPrefs();
            assertTrue("the trust's end is stored", waitForCheck(app, integrity));
            String firstBinding = integrity.getString("session_binding", null);
            String firstKey = registeredKeys(app).get(0);
            String token = app.server.signIn("246810");
            RuntimeEnvironment.getApplication().getSharedPreferences("mediahub-settings", Context.MODE_PRIVATE)
                    .edit().putString("token", token).commit();
            app.restart();
            assertTrue("the trust's end is stored", waitForCheck(app, integrity));
            List<String> keys = registeredKeys(app);
            assertEquals(1, keys.size());
            assertNotEquals("a new key", firstKey, keys.get(0));
            assertNotEquals(firstBinding, integrity.getString("session_binding", null));
        }
    }

    /**
     * Trust ending within the hour: on the next start the registered key is only checked again (no new
     * registration), and the new end is stored.
     */
    @Test
    public void trustNearItsEndIsCheckedAgainWithoutNewRegistration() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            SharedPreferences integrity = integrityPrefs();
            assertTrue("the trust's end is stored", waitForCheck(app, integrity));
            String key = integrity.getString("key_id", null);
            while (app.server.pollRequest() != null) { }
            integrity.edit().putLong("trusted_until_ms", System.currentTimeMillis() + 30L * 60L * 1000L).commit();
            app.restart();
            long end = Instant.parse("2099-12-31T00:00:00Z").toEpochMilli();
            assertTrue("the trust's end is renewed",
                    app.waitFor(() -> integrity.getLong("trusted_until_ms", 0) == end && !IntegrityGuard.inProgress.get()));
            assertEquals(key, integrity.getString("key_id", null));
            assertEquals(List.of(CHALLENGE, CHECK), integrityCalls(app));
        }
    }

    /** The app's integrity preferences, under the name the app gives them (IntegrityGuard.PREFS). */
    private static SharedPreferences integrityPrefs() throws ReflectiveOperationException {
        Field name = IntegrityGuard.class.getDeclaredField("PREFS");
        name.setAccessible(true);
        return RuntimeEnvironment.getApplication().getSharedPreferences((String) name.get(null), Context.MODE_PRIVATE);
    }

    /** Waits until the background check ended with the trust's end stored. */
    private static boolean waitForCheck(AppHarness app, SharedPreferences integrity) throws InterruptedException {
        return app.waitFor(() -> integrity.getLong("trusted_until_ms", 0) > 0 && !IntegrityGuard.inProgress.get());
    }

    /** The integrity calls the server got since the last look, as "METHOD path". */
    private static List<String> integrityCalls(AppHarness app) throws InterruptedException {
        List<String> calls = new ArrayList<>();
        for (RecordedRequest request; (request = app.server.pollRequest()) != null; ) {
            if (request.getPath().startsWith("/api/integrity/")) {
                calls.add(request.getMethod() + " " + request.getPath());
            }
        }
        return calls;
    }

    /** The public keys of the registrations the server got since the last look. */
    private static List<String> registeredKeys(AppHarness app) throws InterruptedException {
        List<String> keys = new ArrayList<>();
        for (RecordedRequest request; (request = app.server.pollRequest()) != null; ) {
            if ((request.getMethod() + " " + request.getPath()).equals(REGISTER)) {
                JsonObject body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
                keys.add(body.get("public_key").getAsString());
            }
        }
        return keys;
    }
}
