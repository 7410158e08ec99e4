/*
 * Immutable record of an audiobook saved as a favorite, with equality, hashing and a readable
 * string built from all seven fields. Two favorites are equal only when every field matches,
 * including the saved timestamp, so the same book saved twice at different times gives two
 * distinct values. The author argument is passed to Intrinsics.e before any field is assigned.
 */
package app.catalog;

import app.emoji.ViewHelpers;

import c2.Intrinsics;

public final class AudiobookFavorite {

    public final long id;
    public final String title;
    public final String author;
    public final String coverUrl;
    public final String language;
    public final int chapterCount;
    public final long savedAtMs;

    public AudiobookFavorite(long id, String title, String author, String coverUrl, String language,
                             int chapterCount, long savedAtMs) {
        Intrinsics.e("author", author);
        this.id = id;
        this.title = title;
        this.author = author;
        this.coverUrl = coverUrl;
        this.language = language;
        this.chapterCount = chapterCount;
        this.savedAtMs = savedAtMs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AudiobookFavorite)) return false;
        AudiobookFavorite that = (AudiobookFavorite) other;
        // Fields are compared in declaration order, and the first mismatch returns false;
        // primitive fields use plain comparison.
        if (this.id != that.id) return false;
        if (!Intrinsics.a(this.title, that.title)) return false;
        if (!Intrinsics.a(this.author, that.author)) return false;
        if (!Intrinsics.a(this.coverUrl, that.coverUrl)) return false;
        if (!Intrinsics.a(this.language, that.language)) return false;
        if (this.chapterCount != that.chapterCount) return false;
        return this.savedAtMs == that.savedAtMs;
    }

    @Override
    public int hashCode() {
        // The long id is folded to an int by XOR-ing its high and low halves, the same fold
        // Long.hashCode uses; for example id = (1L << 32) | 5 folds to 5 ^ 1 = 4. The result then
        // goes through hashStep with multiplier 31, first with title and then with author.
        int h = ViewHelpers.hashStep(ViewHelpers.hashStep((int) (id ^ (id >>> 32)) * 31, 31, title), 31, author);
        // A null cover URL contributes 0 to the hash.
        h = (h + (coverUrl == null ? 0 : coverUrl.hashCode())) * 31;
        h = (ViewHelpers.hashStep(h, 31, language) + chapterCount) * 31;
        // The saved time is folded the same way as the id and added last, with no further multiply
        // by 31.
        return h + (int) (savedAtMs ^ (savedAtMs >>> 32));
    }

    @Override
    public String toString() {
        return "AudiobookFavorite(id=" + id + ", title=" + title + ", author=" + author
                + ", coverUrl=" + coverUrl + ", language=" + language
                + ", chapterCount=" + chapterCount + ", savedAtMs=" + savedAtMs + ")";
    }
}
