/*
 * Reports one sync section's version, last sync time, status, last error and whether the section
 * is present.
 */
package app.model;

import app.emoji.ViewHelpers;
import c2.h_2;

public final class HomeSyncSection {
    public final String version;

    public final String lastSync;

    public final String status;

    public final String lastError;

    public final boolean present;

    /**
     * Only version is passed to h_2.e; lastSync, status and lastError are stored without that
     * call.
     */
    public HomeSyncSection(String version, String lastSync, String status, String lastError, boolean present) {
        h_2.e("version", version);
        this.version = version;
        this.lastSync = lastSync;
        this.status = status;
        this.lastError = lastError;
        this.present = present;
    }

    /**
     * version goes through h_2.a, but lastSync, status and lastError call equals on this
     * instance's values, so those three must be non-null here; present is compared last with ==.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof HomeSyncSection)) return false;

        return h_2.a(this.version, ((HomeSyncSection) obj).version) && this.lastSync.equals(((HomeSyncSection) obj).lastSync) && this.status.equals(((HomeSyncSection) obj).status) && this.lastError.equals(((HomeSyncSection) obj).lastError) && this.present == ((HomeSyncSection) obj).present;
    }

    /**
     * version.hashCode() seeds the chain and the other three Strings go through
     * ViewHelpers.hashWithSeed; present then adds 1231 for true or 1237 for false.
     */
    @Override
    public int hashCode() {
        return ViewHelpers.hashWithSeed(ViewHelpers.hashWithSeed(ViewHelpers.hashWithSeed(this.version.hashCode() * 31, 31, this.lastSync), 31, this.status), 31, this.lastError) + (this.present ? 1231 : 1237);
    }

    @Override
    public String toString() {
        return "HomeSyncSection(version=" + this.version + ", lastSync=" + this.lastSync + ", status=" + this.status + ", lastError=" + this.lastError + ", present=" + this.present + ")";
    }
}
