/*
 * Ranks CatalogItems for a search by scoring both items and comparing the scores. A poster equal
 * to title adds 4, and so does a backdrop equal to artist. A j2.e_2.F match of query against the
 * lowercased name adds 2, and the reverse match adds 1. Each test applies only when its string
 * does not pass j2.e_2.O.
 */
package app.ui;

import java.util.Comparator;
import java.util.Locale;

import app.model.CatalogItem;

public final class SearchRankComparator implements Comparator {
    public final String artist;
    public final String query;
    public final String title;

    public SearchRankComparator(String str, String str2, String str3) {
        this.title = str;
        this.artist = str2;
        this.query = str3;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        CatalogItem catalogItem = (CatalogItem) obj2;
        String str = this.title;
        // Example: the poster equals title and only the first name test holds, giving 4 + 2 = 6.
        // The highest possible score is 11.
        int score = (j2.e_2.O(str) || !c2.h_2.a(catalogItem.poster, str)) ? 0 : 4;
        String str2 = this.artist;
        if (!j2.e_2.O(str2) && c2.h_2.a(catalogItem.backdrop, str2)) {
            score += 4;
        }
        String query = this.query;
        // Names are lowercased with Locale.ROOT so the result does not depend on the device
        // locale.
        if (!j2.e_2.O(query) && j2.e_2.F(query, catalogItem.name.toLowerCase(Locale.ROOT), false)) {
            score += 2;
        }
        if (!j2.e_2.O(query) && j2.e_2.F(catalogItem.name.toLowerCase(Locale.ROOT), query, false)) {
            score++;
        }
        CatalogItem catalogItem2 = (CatalogItem) obj;
        int score2 = (j2.e_2.O(str) || !c2.h_2.a(catalogItem2.poster, str)) ? 0 : 4;
        if (!j2.e_2.O(str2) && c2.h_2.a(catalogItem2.backdrop, str2)) {
            score2 += 4;
        }
        if (!j2.e_2.O(query) && j2.e_2.F(query, catalogItem2.name.toLowerCase(Locale.ROOT), false)) {
            score2 += 2;
        }
        if (!j2.e_2.O(query) && j2.e_2.F(catalogItem2.name.toLowerCase(Locale.ROOT), query, false)) {
            score2++;
        }
        // The second item's score is passed first to A2.e_2.g, reversing the argument order of
        // compare.
        return A2.e_2.g(Integer.valueOf(score), Integer.valueOf(score2));
    }
}
