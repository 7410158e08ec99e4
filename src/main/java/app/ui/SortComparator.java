/*
 * A single Comparator whose ordering is picked by sortKey and covers many model types, plus number
 * strings and files. Most keys delegate to IntegrityCheck.compareValues. The argument order sets
 * the direction: comparing second to first gives descending order, and first to second ascending.
 * Keys outside 0 to 16 fall back to natural Comparable order. Callers must pass elements of the
 * type the chosen key casts to, or compare throws ClassCastException.
 */
package app.ui;

import app.catalog.PendingHistoryEntry;
import app.model.AppNotification;
import app.model.AudiobookChapter;
import app.model.CatalogEpisode;
import app.model.CatalogItem;
import app.model.CatchUpChannel;
import app.model.CatchUpProgram;
import app.model.HomeContentItem;
import app.model.StreamItem;
import app.prefs.RegexMatch;
import app.ui2.DateGroup;
import kotlin.collections.IndexedValue;
import comparison.IntegrityCheck;
import runtime.Intrinsics;
import text.NumberUtils;
import text.StringUtils2;

import java.io.File;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SortComparator implements Comparator {
    /**
     * Selects the ordering; 0 to 16 have their own cases, and any other value uses natural order.
     */
    public final int sortKey;

    public SortComparator(int sortKey) {
        this.sortKey = sortKey;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.sortKey) {
            case 0:
                // Keys 0 to 3 all sort pending history entries with the largest updatedAt first,
                // because second is compared to first.
                return IntegrityCheck.compareValues(((PendingHistoryEntry) second).updatedAt, ((PendingHistoryEntry) first).updatedAt);
            case 1:
                return IntegrityCheck.compareValues(((PendingHistoryEntry) second).updatedAt, ((PendingHistoryEntry) first).updatedAt);
            case 2:
                return IntegrityCheck.compareValues(((PendingHistoryEntry) second).updatedAt, ((PendingHistoryEntry) first).updatedAt);
            case 3:
                return IntegrityCheck.compareValues(((PendingHistoryEntry) second).updatedAt, ((PendingHistoryEntry) first).updatedAt);
            case 4:
                // Highest priority first.
                return IntegrityCheck.compareValues(((AppNotification) second).priority, ((AppNotification) first).priority);
            case 5:
                // Ascending categoryId.
                return IntegrityCheck.compareValues(((CatchUpChannel) first).categoryId, ((CatchUpChannel) second).categoryId);
            case 6:
                // Largest startTimestamp first; key 14 orders the same way.
                return IntegrityCheck.compareValues(((CatchUpProgram) second).startTimestamp, ((CatchUpProgram) first).startTimestamp);
            case 7:
                // Numeric strings sort by value. A string that toIntOrNull cannot parse becomes
                // Integer.MAX_VALUE and goes last, so "10", "abc", "2" sorts as "2", "10", "abc".
                // Two unparseable strings compare equal.
                String firstText = (String) first;
                Intrinsics.checkNotNull(firstText);
                Integer intOrNull = StringUtils2.toIntOrNull(firstText);
                if (intOrNull == null) {
                    intOrNull = Integer.MAX_VALUE;
                }
                String secondText = (String) second;
                Intrinsics.checkNotNull(secondText);
                Integer intOrNull2 = StringUtils2.toIntOrNull(secondText);
                return IntegrityCheck.compareValues(intOrNull, intOrNull2 != null ? intOrNull2 : Integer.MAX_VALUE);
            case 8:
                // Ascending season. Episodes in the same season compare equal, so a stable sort
                // keeps their existing relative order.
                return IntegrityCheck.compareValues(((CatalogEpisode) first).season, ((CatalogEpisode) second).season);
            case 9:
                return IntegrityCheck.compareValues(((StreamItem) first).order, ((StreamItem) second).order);
            case 10:
                return IntegrityCheck.compareValues(((AudiobookChapter) first).number, ((AudiobookChapter) second).number);
            case 11:
                // Ratings are parsed after a decimal comma is replaced with a point, so "7,5"
                // reads as 7.5. Unparseable ratings become -1.0. Because second is compared to
                // first, the highest rating comes first and unrated items come last.
                CatalogItem catalogItem = (CatalogItem) second;
                Double parseDoubleOrNull = NumberUtils.parseDoubleOrNull(StringUtils2.replaceChar(catalogItem.rating, ',', '.'));
                if (parseDoubleOrNull == null) {
                    parseDoubleOrNull = Double.valueOf(-1.0d);
                }
                CatalogItem catalogItem2 = (CatalogItem) first;
                Double parseDoubleOrNull2 = NumberUtils.parseDoubleOrNull(StringUtils2.replaceChar(catalogItem2.rating, ',', '.'));
                if (parseDoubleOrNull2 == null) {
                    parseDoubleOrNull2 = Double.valueOf(-1.0d);
                }
                return IntegrityCheck.compareValues(parseDoubleOrNull, parseDoubleOrNull2);
            case 12:
                // Compares the first 19xx/20xx year found in each item's year text, newest first
                Pattern compile = Pattern.compile("(19|20)\\d{2}");
                Intrinsics.checkNotNullExpressionValue("compile(...)", compile);
                String secondYear = ((CatalogItem) second).year;
                Intrinsics.checkNotNullParameter("input", secondYear);
                Matcher matcher = compile.matcher(secondYear);
                Intrinsics.checkNotNullExpressionValue("matcher(...)", matcher);
                RegexMatch match = matcher.find(0) ? new RegexMatch(matcher, secondYear) : null;
                Integer intOrNull3 = match != null ? StringUtils2.toIntOrNull(((Matcher) match.matcher).group()) : null;
                if (intOrNull3 == null) {
                    intOrNull3 = Integer.MIN_VALUE;
                }
                Pattern compile2 = Pattern.compile("(19|20)\\d{2}");
                Intrinsics.checkNotNullExpressionValue("compile(...)", compile2);
                String firstYear = ((CatalogItem) first).year;
                Intrinsics.checkNotNullParameter("input", firstYear);
                Matcher matcher2 = compile2.matcher(firstYear);
                Intrinsics.checkNotNullExpressionValue("matcher(...)", matcher2);
                RegexMatch match2 = matcher2.find(0) ? new RegexMatch(matcher2, firstYear) : null;
                Integer intOrNull4 = match2 != null ? StringUtils2.toIntOrNull(((Matcher) match2.matcher).group()) : null;
                return IntegrityCheck.compareValues(intOrNull3, intOrNull4 != null ? intOrNull4 : Integer.MIN_VALUE);
            case 13:
                // Descending by group key.
                return IntegrityCheck.compareValues(((DateGroup) second).key, ((DateGroup) first).key);
            case 14:
                return IntegrityCheck.compareValues(((CatchUpProgram) second).startTimestamp, ((CatchUpProgram) first).startTimestamp);
            case 15:
                // Unwraps each IndexedValue to order home items by updatedAt, largest first; the
                // index itself takes no part in the comparison.
                return IntegrityCheck.compareValues(((HomeContentItem) ((IndexedValue) second).getValue()).updatedAt, ((HomeContentItem) ((IndexedValue) first).getValue()).updatedAt);
            case 16:
                // Oldest modification time first. File.lastModified returns 0 for a missing file,
                // so such files sort first.
                return IntegrityCheck.compareValues(((File) first).lastModified(), ((File) second).lastModified());
            default:
                // Natural ordering for any other key; the elements must be mutually Comparable.
                return ((Comparable) first).compareTo((Comparable) second);
        }
    }
}
