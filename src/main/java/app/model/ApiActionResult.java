/*
 * Holds a result code and detail text from an API action as an immutable value compared on both
 * fields.
 */
package app.model;

import c2.h_2;

public final class ApiActionResult {
    public final String code;
    public final String detail;

    public ApiActionResult(String code, String detail) {
        this.code = code;
        this.detail = detail;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiActionResult)) {
            return false;
        }
        ApiActionResult other = (ApiActionResult) obj;
        if (!h_2.a(this.code, other.code)) {
            return false;
        }
        if (!h_2.a(this.detail, other.detail)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes code.hashCode() * 31 + detail.hashCode(), dereferencing both, so both must be
        // non-null to hash; for code "a" and detail "b" that is 97 * 31 + 98 = 3105.
        return this.detail.hashCode() + (this.code.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ApiActionResult(code=" + this.code + ", detail=" + this.detail + ")";
    }
}
