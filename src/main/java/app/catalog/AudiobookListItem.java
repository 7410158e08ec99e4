/*
 * Immutable row describing an audiobook in a listing, carrying a rights string where the favorite
 * record carries a save time. Equality, hashing and the string form cover all seven fields. The
 * constructor assigns fields without passing any of them to Intrinsics, and equals and hashCode
 * mix the fields in declaration order.
 */
package app.catalog;

import app.emoji.ViewHelpers;

import c2.Intrinsics;

public final class AudiobookListItem {

    public final long id;
    public final String title;
    public final String author;
    public final String coverUrl;
    public final String language;
    public final int chapterCount;
    public final String rights;

    public AudiobookListItem(long id, String title, String author, String coverUrl,
                             String language, int chapterCount, String rights) {
        this.id = id;
        this.title = title;
        this.author = author;
        this.coverUrl = coverUrl;
        this.language = language;
        this.chapterCount = chapterCount;
        this.rights = rights;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AudiobookListItem)) return false;
        AudiobookListItem that = (AudiobookListItem) other;
        // The numeric fields are checked with plain comparison; the string fields and rights go
        // through Intrinsics.a.
        if (this.id != that.id) return false;
        if (!Intrinsics.a(this.title, that.title)) return false;
        if (!Intrinsics.a(this.author, that.author)) return false;
        if (!Intrinsics.a(this.coverUrl, that.coverUrl)) return false;
        if (!Intrinsics.a(this.language, that.language)) return false;
        if (this.chapterCount != that.chapterCount) return false;
        if (!Intrinsics.a(this.rights, that.rights)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The id is XOR-folded from 64 to 32 bits, then title and author are mixed in through
        // hashStep with multiplier 31.
        int h = ViewHelpers.hashStep(ViewHelpers.hashStep((int) (id ^ (id >>> 32)) * 31, 31, title), 31, author);
        // A null cover URL adds 0 before the running value is multiplied by 31.
        h = (h + (coverUrl == null ? 0 : coverUrl.hashCode())) * 31;
        h = (ViewHelpers.hashStep(h, 31, language) + chapterCount) * 31;
        // The rights hash is added after chapterCount's step has already multiplied the running
        // value by 31, so rights is the only term that is not multiplied afterwards.
        return rights.hashCode() + h;
    }

    @Override
    public String toString() {
        // The string lists the fields in declaration order; appendClosing receives the builder,
        // the rights value and the closing parenthesis.
        return ViewHelpers.appendClosing(new StringBuilder("AudiobookListItem(id=").append(id).append(", title=").append(title)
                .append(", author=").append(author).append(", coverUrl=").append(coverUrl).append(", language=").append(language)
                .append(", chapterCount=").append(chapterCount).append(", rights="), rights, ")");
    }
}
