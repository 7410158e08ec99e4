/*
 * Groups a profile, sync status, favorites and history counts and four entry lists into one
 * immutable value. equals and hashCode walk the fields in declaration order, and the lists
 * contribute through their own element-wise equals and hashCode.
 */
package app.model;

import c2.h_2;
import java.util.ArrayList;

/**
 * Home-screen payload. profile (a ProfileInfo) is the only field hashCode accepts as null.
 */
public final class HomeData {

    public final ProfileInfo profile;

    public final HomeSyncInfo sync;

    public final int favoritesCount;

    public final int historyCount;

    /**
     * Raw ArrayList fields: the element type is not enforced, and the lists are stored by
     * reference, so changes made through another reference after construction show up in equals,
     * hashCode and toString.
     */
    public final ArrayList continueWatching;

    public final ArrayList lastLiveChannels;

    public final ArrayList lastPlayed;

    public final ArrayList favorites;

    /**
     * The parameter named sortOrder is what becomes profile; the counts are not checked against
     * the list sizes.
     */
    public HomeData(ProfileInfo sortOrder, HomeSyncInfo sync, int favoritesCount, int historyCount, ArrayList continueWatching, ArrayList lastLiveChannels, ArrayList lastPlayed, ArrayList favorites) {
        this.profile = sortOrder;
        this.sync = sync;
        this.favoritesCount = favoritesCount;
        this.historyCount = historyCount;
        this.continueWatching = continueWatching;
        this.lastLiveChannels = lastLiveChannels;
        this.lastPlayed = lastPlayed;
        this.favorites = favorites;
    }

    /**
     * profile goes through h_2.a, but sync and the four lists call their own equals on this
     * instance, so those must be non-null here; ArrayList equality compares elements one by one in
     * order.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof HomeData)) return false;

        return h_2.a(this.profile, ((HomeData) obj).profile) && this.sync.equals(((HomeData) obj).sync) && this.favoritesCount == ((HomeData) obj).favoritesCount && this.historyCount == ((HomeData) obj).historyCount && this.continueWatching.equals(((HomeData) obj).continueWatching) && this.lastLiveChannels.equals(((HomeData) obj).lastLiveChannels) && this.lastPlayed.equals(((HomeData) obj).lastPlayed) && this.favorites.equals(((HomeData) obj).favorites);
    }

    /**
     * Folds profile (0 when null), sync, both counts and the four lists with *31 between terms;
     * List.hashCode depends on element order, so reordering any list changes the result.
     */
    @Override
    public int hashCode() {
        ProfileInfo sortOrder = this.profile;
        int result = (sortOrder == null ? 0 : sortOrder.hashCode()) * 31;
        int withCounts = (((this.sync.hashCode() + result) * 31 + this.favoritesCount) * 31 + this.historyCount) * 31;
        int withContinue = (this.continueWatching.hashCode() + withCounts) * 31;
        int withLive = (this.lastLiveChannels.hashCode() + withContinue) * 31;
        int withPlayed = (this.lastPlayed.hashCode() + withLive) * 31;
        return this.favorites.hashCode() + withPlayed;
    }

    @Override
    public String toString() {
        return "HomeData(profile=" + this.profile + ", sync=" + this.sync + ", favoritesCount=" + this.favoritesCount + ", historyCount=" + this.historyCount + ", continueWatching=" + this.continueWatching + ", lastLiveChannels=" + this.lastLiveChannels + ", lastPlayed=" + this.lastPlayed + ", favorites=" + this.favorites + ")";
    }
}
