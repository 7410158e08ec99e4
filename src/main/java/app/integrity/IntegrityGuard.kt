/*
 * Keeps an EC signing key in the Android Keystore registered with a server, and caches how long
 * the server trusts it. refreshTrust drives the whole flow. It hashes the session token to detect
 * a session change, reuses a cached trust expiry while more than an hour remains, and renews the
 * expiry through a signed VERIFY challenge when a key already exists. Otherwise it creates a new
 * key and registers it, either with an attestation certificate chain or with a self-signed
 * message. State is shared through one SharedPreferences file and one keystore alias, and
 * startIntegrityCheck runs refreshTrust on a background thread guarded by inProgress.
 */
package app.integrity

import android.content.Context
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import app.attestation.AttestationHelper
import app.audio.AudioHolder
import app.model.ApiClient
import com.renmetor.tv.MainActivity
import com.renmetor.tv.RuntimeBridge
import org.json.JSONArray
import org.json.JSONObject
import java.nio.charset.StandardCharsets
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.MessageDigest
import java.security.PrivateKey
import java.security.Signature
import java.security.cert.X509Certificate
import java.security.spec.ECGenParameterSpec
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicBoolean

object IntegrityGuard {
    private const val PREFS = "prosat_device_integrity"
    private const val KEY_ALIAS = "prosat_device_integrity_v1"
    private const val KEY_ID = "key_id"
    /**
     * Stores the trust expiry as epoch milliseconds; 0 (absent) always counts as expired.
     */
    private const val TRUSTED_UNTIL_MS = "trusted_until_ms"
    /**
     * Holds the SHA-256 hex of the session token the current key was registered under; it is
     * written only after a successful registration.
     */
    private const val SESSION_BINDING = "session_binding"
    /**
     * Both prefixes open the newline-joined messages that get signed, so the text and field order
     * form part of the signed bytes.
     */
    private const val FALLBACK_REGISTRATION_PREFIX = "PROSAT-FALLBACK-REGISTER-V1"
    private const val INTEGRITY_CHECK_PREFIX = "PROSAT-INTEGRITY-V1"
    /**
     * One hour. An expiry 30 minutes away fails the fast-path check and triggers renewal; one 2
     * hours away is reused as is.
     */
    private const val TRUST_RENEWAL_WINDOW_MS = 60L * 60L * 1000L
    private const val OID_ATTESTATION_RECORD = "1.3.6.1.4.1.11129.2.1.17"
    /**
     * startIntegrityCheck claims this with compareAndSet and clears it after refreshTrust returns,
     * so overlapping calls through it are dropped rather than queued.
     */
    @JvmField val inProgress = AtomicBoolean(false)
    /** The name some Java callers read; the same AtomicBoolean as inProgress. */
    @JvmField val running: AtomicBoolean = inProgress

    /** The static form Java callers use for refreshTrust. */
    @JvmStatic
    fun refresh(context: Context, apiClient: ApiClient, sessionToken: String) = refreshTrust(context, apiClient, sessionToken)

    fun refreshTrust(context: Context, apiClient: ApiClient, sessionToken: String) {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // Produces 64 lowercase hex characters; only this hash is persisted, never the token
        // itself.
        val currentHash = MessageDigest.getInstance("SHA-256")
            .digest(sessionToken.toByteArray(StandardCharsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
        val boundHash = prefs.getString(SESSION_BINDING, null)
        // A different session invalidates the registered key
        if (boundHash != null && boundHash != currentHash) {
            // The key, key id, expiry and binding are all cleared, so the checks below fall
            // through to a fresh registration.
            deleteIntegrityKey()
            prefs.edit().remove(KEY_ID).remove(TRUSTED_UNTIL_MS).remove(SESSION_BINDING).apply()
        }
        // A blank saved id is treated the same as no id.
        val savedKeyId = prefs.getString(KEY_ID, null)?.takeIf { it.isNotBlank() }
        val savedTrustedUntil = prefs.getLong(TRUSTED_UNTIL_MS, 0)
        if (
            savedKeyId != null &&
            hasIntegrityKey() &&
            savedTrustedUntil > System.currentTimeMillis() + TRUST_RENEWAL_WINDOW_MS
        ) {
            return
        }
        // This branch is renewal only. If VERIFY fails, the old expiry is kept and the method
        // returns without registering a new key.
        if (savedKeyId != null && hasIntegrityKey()) {
            val trustedUntil = fetchTrustedUntil(apiClient, sessionToken, savedKeyId)
            if (trustedUntil != null) prefs.edit().putLong(TRUSTED_UNTIL_MS, trustedUntil).apply()
            return
        }
        // SESSION_BINDING is kept here; it is replaced only once a new key id arrives.
        prefs.edit().remove(KEY_ID).remove(TRUSTED_UNTIL_MS).apply()
        // If the REGISTER challenge cannot be fetched or parsed, the method returns before
        // touching the keystore.
        val challenge = apiClient.requestVerificationCode(sessionToken, "REGISTER").getOrNull()
            ?.let(AudioHolder::parseChallenge)
            ?: return
        deleteIntegrityKey()
        val attestationChallenge = challenge.attestationChallenge
        // Attestation challenges need API 24+. If generating with a challenge throws, the partial
        // entry is removed and a plain key is made, with hardwareBacked set to false.
        val hardwareBacked = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                generateIntegrityKey(attestationChallenge)
                true
            } catch (_: Throwable) {
                deleteIntegrityKey()
                generateIntegrityKey(null)
                false
            }
        } else {
            generateIntegrityKey(null)
            false
        }
        // Any keystore failure yields an empty list, which forces the self-signed branch below.
        val certificates = runCatching {
            val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
            keyStore.getCertificateChain(KEY_ALIAS)
                ?.mapNotNull { certificate -> certificate as? X509Certificate }
                .orEmpty()
        }.getOrDefault(emptyList())
        val leafCertificate = certificates.firstOrNull()
        // Use key attestation when the chain carries an attestation record, else a self-signed registration
        val response = if (
            hardwareBacked &&
            certificates.size > 1 &&
            leafCertificate?.getExtensionValue(OID_ATTESTATION_RECORD) != null
        ) {
            // The chain keeps keystore order, leaf first, with each certificate's DER bytes
            // Base64-encoded without line breaks.
            val chain = JSONArray()
            certificates.forEach { chain.put(Base64.encodeToString(it.encoded, Base64.NO_WRAP)) }
            apiClient.executeRequest(
                RuntimeBridge.endpoint(29), "POST", sessionToken,
                JSONObject()
                    .put("challenge_id", challenge.challengeId)
                    .put("challenge", challenge.challenge)
                    .put("certificate_chain", chain)
            ).getOrNull()
        } else {
            // Regenerates a plain key if the alias is missing at this point, so there is something
            // to sign with.
            if (!hasIntegrityKey()) {
                generateIntegrityKey(null)
            }
            // Reads the public key from the alias certificate; any failure abandons registration
            // without contacting the server.
            val public = try {
                KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
                    .getCertificate(KEY_ALIAS).publicKey.encoded
            } catch (_: Throwable) {
                return
            } ?: return
            val encodedPublic = Base64.encodeToString(public, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
            // The hex fingerprint of the encoded public key is placed in the signed message, tying
            // the signature to this exact key.
            val keyFp = MessageDigest.getInstance("SHA-256").digest(public)
                .joinToString("") { "%02x".format(it) }
            val fallbackTimestamp = challenge.timestamp
            val fallbackMessage = "$FALLBACK_REGISTRATION_PREFIX\n${challenge.challengeId}\n${challenge.challenge}\n${challenge.subject}\n${challenge.purpose}\n$fallbackTimestamp\n$keyFp"
            val signature = signChallenge(fallbackMessage) ?: return
            apiClient.executeRequest(
                RuntimeBridge.endpoint(31), "POST", sessionToken,
                JSONObject()
                    .put("challenge_id", challenge.challengeId)
                    .put("challenge", challenge.challenge)
                    .put("public_key", encodedPublic)
                    .put("timestamp", fallbackTimestamp)
                    .put("signature", signature)
            ).getOrNull()
        }
        // A null response, a missing field or a blank field all leave nothing saved, although the
        // generated key stays in the keystore.
        val keyId = response?.optString("key_id")?.takeIf { it.isNotBlank() }
        if (keyId != null) {
            prefs.edit().putString(KEY_ID, keyId).putString(SESSION_BINDING, currentHash).apply()
            // Runs a VERIFY round straight away so the new key gets its first expiry.
            val trustedUntil = fetchTrustedUntil(apiClient, sessionToken, keyId)
            if (trustedUntil != null) prefs.edit().putLong(TRUSTED_UNTIL_MS, trustedUntil).apply()
        }
    }

    @JvmStatic
    fun startIntegrityCheck(activity: MainActivity, apiClient: ApiClient, sessionToken: String) {
        // A blank token, or a refresh already started here, returns without starting a thread.
        if (sessionToken.isBlank() || !inProgress.compareAndSet(false, true)) return
        // The application context is passed so the thread holds no reference to the activity.
        val appContext = activity.applicationContext
        Thread({
            refreshTrust(appContext, apiClient, sessionToken)
            inProgress.set(false)
        }, "prosat-device-integrity").start()
    }

    /**
     * Any keystore error reads as "no key".
     */
    fun hasIntegrityKey(): Boolean = runCatching {
        KeyStore.getInstance("AndroidKeyStore").run { load(null); containsAlias(KEY_ALIAS) }
    }.getOrDefault(false)

    /**
     * Always uses KEY_ALIAS: a P-256 key for SHA-256 signing that needs no user authentication.
     */
    fun generateIntegrityKey(challenge: ByteArray?) {
        val generator = KeyPairGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_EC,
            "AndroidKeyStore",
        )
        val specBuilder = KeyGenParameterSpec.Builder(
            KEY_ALIAS,
            KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY,
        )
            .setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))
            .setDigests(KeyProperties.DIGEST_SHA256)
            .setUserAuthenticationRequired(false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && challenge != null) {
            AttestationHelper.setAttestationChallenge(specBuilder, challenge)
        }
        generator.initialize(specBuilder.build())
        generator.generateKeyPair()
    }

    /**
     * Errors are swallowed, and a missing alias is a no-op.
     */
    fun deleteIntegrityKey() {
        runCatching {
            KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.let {
                if (it.containsAlias(KEY_ALIAS)) it.deleteEntry(KEY_ALIAS)
            }
        }
    }

    /**
     * Returns a URL-safe, unpadded Base64 SHA256withECDSA signature. A missing key, a failed cast
     * or a signing error gives null.
     */
    fun signChallenge(value: String): String? = runCatching {
        val key = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
            .getKey(KEY_ALIAS, null) as PrivateKey
        val signature = Signature.getInstance("SHA256withECDSA").apply {
            initSign(key); update(value.toByteArray(StandardCharsets.UTF_8))
        }.sign()
        Base64.encodeToString(signature, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }.getOrNull()

    /**
     * Each step returns null on failure, so callers keep whatever expiry they already stored.
     */
    fun fetchTrustedUntil(apiClient: ApiClient, sessionToken: String, keyId: String): Long? {
        val codePayload = apiClient.requestVerificationCode(sessionToken, "VERIFY").getOrNull() ?: return null
        val challenge = AudioHolder.parseChallenge(codePayload) ?: return null
        val challengeId = challenge.challengeId
        val challengeValue = challenge.challenge
        val timestamp = challenge.timestamp
        // Uses the same layout as the registration message but a different prefix and no key
        // fingerprint.
        val message = "$INTEGRITY_CHECK_PREFIX\n${challenge.challengeId}\n${challenge.challenge}\n${challenge.subject}\n${challenge.purpose}\n$timestamp"
        val signature = signChallenge(message) ?: return null
        val payload = apiClient.executeRequest(
            RuntimeBridge.endpoint(37),
            "POST",
            sessionToken,
            JSONObject()
                .put("challenge_id", challengeId)
                .put("challenge", challengeValue)
                .put("key_id", keyId)
                .put("timestamp", timestamp)
                .put("signature", signature),
        ).getOrNull() ?: return null
        // optString gives an empty string for an absent field, and that is rejected here.
        val value = payload.optString("trusted_until")
        if (value.isBlank()) return null
        // Accept UTC timestamps with or without milliseconds
        return listOf("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'")
            .firstNotNullOfOrNull { pattern ->
                runCatching {
                    // A new non-lenient UTC parser is built per pattern. A value ending in
                    // ":05.250Z" matches the first pattern, while one ending in ":05Z" fails it
                    // and matches the second.
                    SimpleDateFormat(pattern, Locale.US).apply {
                        timeZone = TimeZone.getTimeZone("UTC")
                        isLenient = false
                    }.parse(value)?.time
                }.getOrNull()
            }
    }

}
