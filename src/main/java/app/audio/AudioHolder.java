package app.audio;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import org.json.JSONObject;

/**
 * App part of a holder the shrinker merged with library code: the parser of the device-integrity
 * challenge. (The library members callers reach under this name, audioManager and the list
 * builders buildRows, newList and normalize, are not app code and are not here.)
 */
public final class AudioHolder {
    private AudioHolder() {
    }

    /** A challenge from the server, to be signed by the device key. */
    public static final class Challenge {
        public final String challengeId;
        public final String challenge;
        public final String subject;
        public final String purpose;
        public final String timestamp;
        /** Bytes given to the key attestation; the challenge text when none is sent. */
        public final byte[] attestationChallenge;

        public Challenge(String challengeId, String challenge, String subject, String purpose, String timestamp,
                byte[] attestationChallenge) {
            this.challengeId = challengeId;
            this.challenge = challenge;
            this.subject = subject;
            this.purpose = purpose;
            this.timestamp = timestamp;
            this.attestationChallenge = attestationChallenge;
        }
    }

    /**
     * Reads challenge_id, challenge, subject, purpose, timestamp and attestation_challenge
     * (base64), at the top level or under "challenge_data"; null when the id, the challenge or
     * the timestamp is missing.
     */
    public static Challenge parseChallenge(JSONObject payload) {
        JSONObject json = payload.optJSONObject("challenge_data");
        if (json == null) {
            json = payload;
        }
        String challengeId = json.optString("challenge_id").trim();
        String challenge = json.optString("challenge").trim();
        String timestamp = json.optString("timestamp").trim();
        if (challengeId.isEmpty() || challenge.isEmpty() || timestamp.isEmpty()) {
            return null;
        }
        String attestation = json.optString("attestation_challenge").trim();
        byte[] attestationBytes;
        try {
            attestationBytes = attestation.isEmpty()
                    ? challenge.getBytes(StandardCharsets.UTF_8)
                    : Base64.decode(attestation, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
        return new Challenge(challengeId, challenge, json.optString("subject"), json.optString("purpose"), timestamp,
                attestationBytes);
    }
}
