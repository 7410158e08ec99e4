/*
 * Immutable page of results with a total count and next and previous strings. It is compared and
 * hashed by value, including the result list.
 */
package app.model;

import java.util.ArrayList;

public final class RadioPage {

    public final int count;

    /**
     * Nullable, as is previous; hashCode maps a null to 0.
     */
    public final java.lang.String next;

    public final java.lang.String previous;

    /**
     * Raw ArrayList with no element type. The list is stored as passed, so later changes to it
     * alter this page's hash and equality.
     */
    public final ArrayList results;

    public RadioPage(int count, java.lang.String next, java.lang.String previous, ArrayList results) {
        this.count = count;
        this.next = next;
        this.previous = previous;
        this.results = results;
    }

    public java.lang.String toString() {
        return "RadioPage(count=" + count + ", next=" + next + ", previous=" + previous + ", results=" + results + ")";
    }

    @java.lang.Override
    public int hashCode() {
        int result = java.lang.Integer.hashCode(count);
        result = result * 31 + (next == null ? 0 : next.hashCode());
        result = result * 31 + (previous == null ? 0 : previous.hashCode());
        result = result * 31 + results.hashCode();
        return result;
    }

    @java.lang.Override
    public boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof RadioPage)) return false;
        RadioPage that = (RadioPage) other;
        if (count != that.count) return false;
        if (!c2.h_2.a(next, that.next)) return false;
        if (!c2.h_2.a(previous, that.previous)) return false;
        // results must be non-null, since equals and hashCode call methods on it directly.
        // ArrayList equality compares elements in order.
        if (!results.equals(that.results)) return false;
        return true;
    }
}
