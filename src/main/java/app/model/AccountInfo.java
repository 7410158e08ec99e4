/*
 * Immutable value holder for an account's subscription, device, login, email and parental-control
 * details, all passed once to the constructor and exposed as public final fields. Equality,
 * hashing and the text form each cover all fourteen fields, so two instances built from the same
 * values compare equal and hash alike. The eight string fields are compared through h_2.a and the
 * six flags by plain boolean comparison.
 */
package app.model;

import app.emoji.ViewHelpers;
import c2.h_2;

/**
 * Account and subscription information.
 */
public final class AccountInfo {

    public final String expiration;
    public final String status;
    public final String createdAt;
    public final String deviceName;
    public final String deviceId;
    public final String username;
    /**
     * Kept as a String like every other non-flag field; nothing here parses it or checks a range,
     * so any text, including an empty one, is accepted.
     */
    public final String maxConnections;
    public final String email;
    public final boolean emailVerified;
    public final boolean emailRecoveryAvailable;
    public final boolean emailSetupSuggested;
    public final boolean parentalControlEnabled;
    public final boolean parentalControlConfigured;
    public final boolean parentalControlRequired;

    /**
     * Copies each argument into its field as given, with no validation; the parameters follow the
     * field order, so a swapped pair of same-typed arguments would not be caught by the compiler.
     */
    public AccountInfo(String expiration, String status, String createdAt,
                       String deviceName, String deviceId, String username,
                       String maxConnections, String email, boolean emailVerified,
                       boolean emailRecoveryAvailable, boolean emailSetupSuggested,
                       boolean parentalControlEnabled, boolean parentalControlConfigured,
                       boolean parentalControlRequired) {
        this.expiration = expiration;
        this.status = status;
        this.createdAt = createdAt;
        this.deviceName = deviceName;
        this.deviceId = deviceId;
        this.username = username;
        this.maxConnections = maxConnections;
        this.email = email;
        this.emailVerified = emailVerified;
        this.emailRecoveryAvailable = emailRecoveryAvailable;
        this.emailSetupSuggested = emailSetupSuggested;
        this.parentalControlEnabled = parentalControlEnabled;
        this.parentalControlConfigured = parentalControlConfigured;
        this.parentalControlRequired = parentalControlRequired;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountInfo)) {
            return false;
        }
        AccountInfo other = (AccountInfo) obj;
        if (!h_2.a(this.expiration, other.expiration)) {
            return false;
        }
        if (!h_2.a(this.status, other.status)) {
            return false;
        }
        if (!h_2.a(this.createdAt, other.createdAt)) {
            return false;
        }
        if (!h_2.a(this.deviceName, other.deviceName)) {
            return false;
        }
        if (!h_2.a(this.deviceId, other.deviceId)) {
            return false;
        }
        if (!h_2.a(this.username, other.username)) {
            return false;
        }
        if (!h_2.a(this.maxConnections, other.maxConnections)) {
            return false;
        }
        if (!h_2.a(this.email, other.email)) {
            return false;
        }
        if (this.emailVerified != other.emailVerified) {
            return false;
        }
        if (this.emailRecoveryAvailable != other.emailRecoveryAvailable) {
            return false;
        }
        if (this.emailSetupSuggested != other.emailSetupSuggested) {
            return false;
        }
        if (this.parentalControlEnabled != other.parentalControlEnabled) {
            return false;
        }
        if (this.parentalControlConfigured != other.parentalControlConfigured) {
            return false;
        }
        return this.parentalControlRequired == other.parentalControlRequired;
    }

    @Override
    public final int hashCode() {
        // Starts from expiration.hashCode(), which dereferences expiration directly, so hashing
        // needs a non-null expiration even though equals does not; the other seven strings are
        // folded in declaration order through nested ViewHelpers.hashWithSeed calls, each with
        // multiplier 31.
        int result = ViewHelpers.hashWithSeed(ViewHelpers.hashWithSeed(ViewHelpers.hashWithSeed(ViewHelpers.hashWithSeed(ViewHelpers.hashWithSeed(ViewHelpers.hashWithSeed(ViewHelpers.hashWithSeed(this.expiration.hashCode() * 31, 31, this.status), 31, this.createdAt), 31, this.deviceName),
                31, this.deviceId), 31, this.username), 31, this.maxConnections), 31, this.email);
        // Folds the six flags onto the string hash as h*31 + Boolean.hashCode(flag), where true
        // gives 1231 and false 1237; for example a string hash R with emailVerified true and
        // emailRecoveryAvailable false reaches (R + 1231) * 31 + 1237 before the last four flags
        // are added.
        return (((((result + Boolean.hashCode(this.emailVerified)) * 31 + Boolean.hashCode(this.emailRecoveryAvailable)) * 31 + Boolean.hashCode(this.emailSetupSuggested))
                * 31 + Boolean.hashCode(this.parentalControlEnabled)) * 31 + Boolean.hashCode(this.parentalControlConfigured)) * 31 + Boolean.hashCode(this.parentalControlRequired);
    }

    @Override
    public final String toString() {
        // Lists all fourteen fields by name, including email, username and deviceId, so the result
        // carries whatever those fields hold wherever it is logged or shown.
        return "AccountInfo(expiration=" + this.expiration + ", status=" + this.status + ", createdAt=" + this.createdAt + ", deviceName=" + this.deviceName + ", deviceId=" + this.deviceId + ", username=" + this.username + ", maxConnections=" + this.maxConnections + ", email=" + this.email + ", emailVerified=" + this.emailVerified + ", emailRecoveryAvailable=" + this.emailRecoveryAvailable + ", emailSetupSuggested=" + this.emailSetupSuggested + ", parentalControlEnabled=" + this.parentalControlEnabled + ", parentalControlConfigured=" + this.parentalControlConfigured + ", parentalControlRequired=" + this.parentalControlRequired + ")";
    }
}
