/*
 * Carries an email address plus three flags about its verification, recovery and setup-suggestion
 * state, as an immutable value compared field by field.
 */
package app.model;

import c2.h_2;

public final class EmailSetupConfirmData {
    public final String email;
    public final boolean emailVerified;
    public final boolean emailRecoveryAvailable;
    public final boolean emailSetupSuggested;

    public EmailSetupConfirmData(String email, boolean emailVerified, boolean emailRecoveryAvailable, boolean emailSetupSuggested) {
        this.email = email;
        this.emailVerified = emailVerified;
        this.emailRecoveryAvailable = emailRecoveryAvailable;
        this.emailSetupSuggested = emailSetupSuggested;
    }

    /**
     * Compares email through h_2.a, then the three booleans with ==, returning false at the first
     * mismatch; the last flag comparison is the result.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmailSetupConfirmData)) {
            return false;
        }
        EmailSetupConfirmData other2 = (EmailSetupConfirmData) other;
        if (!h_2.a(this.email, other2.email)) {
            return false;
        }
        if (this.emailVerified != other2.emailVerified) {
            return false;
        }
        if (this.emailRecoveryAvailable != other2.emailRecoveryAvailable) {
            return false;
        }
        return this.emailSetupSuggested == other2.emailSetupSuggested;
    }

    /**
     * Calls email.hashCode() directly, so email must be non-null to hash. Each flag adds 1231 or
     * 1237 after a *31 step; with all three true and e = email.hashCode(), the result is ((e*31 +
     * 1231)*31 + 1231)*31 + 1231.
     */
    @Override
    public int hashCode() {
        return (((email.hashCode() * 31 + (emailVerified ? 1231 : 1237)) * 31 + (this.emailRecoveryAvailable ? 1231 : 1237)) * 31) + (this.emailSetupSuggested ? 1231 : 1237);
    }

    @Override
    public String toString() {
        return "EmailSetupConfirmData(email=" + this.email + ", emailVerified=" + this.emailVerified + ", emailRecoveryAvailable=" + this.emailRecoveryAvailable + ", emailSetupSuggested=" + this.emailSetupSuggested + ")";
    }
}
