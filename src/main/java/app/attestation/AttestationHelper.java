package app.attestation;

import android.security.keystore.KeyGenParameterSpec;
import android.text.Html;
import android.text.Spanned;

/**
 * Calls into framework APIs newer than the app's lowest supported level (API 24), kept apart so
 * the callers' version checks guard them. The same class is reached under app.compat and
 * app.system.
 */
public class AttestationHelper {
    protected AttestationHelper() {
    }

    public static KeyGenParameterSpec.Builder setAttestationChallenge(KeyGenParameterSpec.Builder builder, byte[] challenge) {
        return builder.setAttestationChallenge(challenge);
    }

    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    /** The text of an HTML fragment, markup removed. */
    public static CharSequence sanitizeHtml(String html) {
        return fromHtml(html);
    }
}
