/*
 * A one-argument function whose behaviour is chosen by mode. Mode 0 formats a byte as two
 * lowercase hex digits. Mode 1 tests whether a PendingHistoryEntry has content type "vod" or
 * "episode". Any other mode tests whether an entry is unfinished and at least 30 seconds in. The
 * three shared constants cover modes 0, 1 and 2.
 */
package app.ui;

import app.catalog.PendingHistoryEntry;
import app.functional.ActionSink;
import app.lang.Intrinsics;
import app.lang.Lambda;
import app.util.MathUtils;

import java.util.Arrays;
import java.util.List;

public final class FilterPredicate extends Lambda implements ActionSink {
   public static final FilterPredicate HEX_BYTE = new FilterPredicate(1, 0);
   public static final FilterPredicate VOD_FILTER = new FilterPredicate(1, 1);
   public static final FilterPredicate LONG_FILTER = new FilterPredicate(1, 2);
   public final int mode;

   public FilterPredicate(int arity, int mode) {
      super(arity);
      this.mode = mode;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.mode) {
      case 0:
         String pattern = "%02x";
         // Masking with 255 turns a signed byte into 0..255 before formatting, so a byte of -1
         // gives "ff" and 10 gives "0a".
         return String.format(pattern, Arrays.copyOf(new Object[]{Integer.valueOf((int)(((Number)value).byteValue() & 255))}, 1));
      case 1:
         PendingHistoryEntry entry = (PendingHistoryEntry)value;
         Intrinsics.checkNotNullParameter("it", entry);
         List types = MathUtils.listOf(new String[]{"vod", "episode"});
         // Returns a boxed Boolean; any other content type yields false.
         return Boolean.valueOf(types.contains(entry.contentType));
      default:
         PendingHistoryEntry pending = (PendingHistoryEntry)value;
         Intrinsics.checkNotNullParameter("it", pending);
         boolean inProgress;
         // positionMs is in milliseconds, so 30000 is 30 seconds: an unfinished entry at 29999
         // gives false and one at 30000 gives true.
         if(!pending.completed && pending.positionMs >= 30000L) {
            inProgress = true;
         } else {
            inProgress = false;
         }

         return Boolean.valueOf(inProgress);
      }
   }
}
