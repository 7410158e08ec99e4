/*
 * Holds a server's reply to a history sync: a sync id, the accepted and rejected String sets, and
 * the server time, compared and hashed field by field.
 */
package app.model;

import app.emoji.ViewHelpers;
import c2.h_2;
import java.util.Set;

public final class HistorySyncResult {

    public final String syncId;

    /**
     * Declared as Object although the constructor only accepts a Set<String>; hashCode uses the
     * set's own hashCode, which by the Set contract does not depend on iteration order.
     */
    public final Object accepted;

    public final Object rejected;

    public final String serverTime;

    public HistorySyncResult(String syncId, Set<String> accepted, Set<String> rejected, String serverTime) {
        h_2.e("accepted", accepted);
        h_2.e("rejected", rejected);
        this.syncId = syncId;
        this.accepted = accepted;
        this.rejected = rejected;
        this.serverTime = serverTime;
    }

    /**
     * syncId and serverTime are compared with String.equals on this instance, so both must be
     * non-null here; the two sets go through h_2.a.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof HistorySyncResult)) return false;

        return this.syncId.equals(((HistorySyncResult) obj).syncId) && h_2.a(this.accepted, ((HistorySyncResult) obj).accepted) && h_2.a(this.rejected, ((HistorySyncResult) obj).rejected) && this.serverTime.equals(((HistorySyncResult) obj).serverTime);
    }

    /**
     * Dereferences all four fields, so none may be null when hashing; the fold is ((syncId*31 +
     * accepted)*31 + rejected)*31 + serverTime, using each field's hashCode.
     */
    @Override
    public int hashCode() {
        int i = this.syncId.hashCode() * 31;
        int withAccepted = (this.accepted.hashCode() + i) * 31;
        int withRejected = (this.rejected.hashCode() + withAccepted) * 31;
        return this.serverTime.hashCode() + withRejected;
    }

    @Override
    public String toString() {
        String syncId = this.syncId;
        Object accepted = this.accepted;
        Object rejected = this.rejected;
        String serverTime = this.serverTime;
        StringBuilder sb = new StringBuilder("HistorySyncResult(syncId=");
        sb.append(syncId);
        sb.append(", accepted=");
        sb.append(accepted);
        sb.append(", rejected=");
        sb.append(rejected);
        sb.append(", serverTime=");
        return ViewHelpers.appendTwo(sb, serverTime, ")");
    }
}
