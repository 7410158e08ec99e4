/*
 * Immutable set of three parental-control flags: enabled, configured and required. Equality and
 * hashing cover all three flags.
 */
package app.model;

public final class ParentalControlStatus {
    public final boolean enabled;
    public final boolean configured;
    public final boolean required;

    public ParentalControlStatus(boolean enabled, boolean configured, boolean required) {
        this.enabled = enabled;
        this.configured = configured;
        this.required = required;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ParentalControlStatus) {
                ParentalControlStatus other = (ParentalControlStatus) obj;
                // Compares the flags in declaration order and returns false at the first
                // difference.
                if (this.enabled != other.enabled) {
                    return false;
                } else if (this.configured != other.configured) {
                    return false;
                } else if (this.required != other.required) {
                    return false;
                }
            } else {
                return false;
            }

            return true;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Each flag contributes 1231 for true or 1237 for false, the values Boolean.hashCode uses.
        // With all three true: 1231*31+1231=39392, then 39392*31+1231=1222383.
        return ((this.enabled ? 1231 : 1237) * 31 + (this.configured ? 1231 : 1237)) * 31 + (this.required ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "ParentalControlStatus(enabled=" + this.enabled + ", configured=" + this.configured + ", required=" + this.required + ")";
    }
}
