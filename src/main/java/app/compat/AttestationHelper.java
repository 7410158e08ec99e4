package app.compat;

/**
 * The API-level helpers under the name this package's callers use; the members are in
 * {@link app.attestation.AttestationHelper}.
 */
public final class AttestationHelper extends app.attestation.AttestationHelper {
    private AttestationHelper() {
    }
}
