/*
 * Immutable value for one category choice: an optional id, a title and a badge, with equality,
 * hashing and text all built from those three fields.
 */
package app.ui2;

import app.emoji.ViewHelpers;
import c2.Intrinsics;

public final class CategoryOption {
   public final Long id;
   public final String title;
   public final String badge;

   public CategoryOption(Long id, String title, String badge) {
      this.id = id;
      this.title = title;
      this.badge = badge;
   }

   /**
    * Fields are compared in the order id, title, badge, and the first mismatch returns false.
    */
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CategoryOption)) {
         return false;
      } else {
         CategoryOption option = (CategoryOption)other;
         Long otherId = option.id;
         if (!Intrinsics.a(this.id, otherId)) {
            return false;
         } else if (!Intrinsics.a(this.title, option.title)) {
            return false;
         } else if (!Intrinsics.a(this.badge, option.badge)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * A null id contributes 0. The id hash is multiplied by 31 and combined with the title, and the
    * badge hash is added last.
    */
   public final int hashCode() {
      Long id = this.id;
      int idHash;
      if (id == null) {
         idHash = 0;
      } else {
         idHash = id.hashCode();
      }

      return this.badge.hashCode() + ViewHelpers.hashWithSeed(idHash * 31, 31, this.title);
   }

   /**
    * Gives text of the form CategoryOption(id=5, title=News, badge=HD). A null id prints as
    * "null", because StringBuilder appends null that way.
    */
   public final String toString() {
      return ViewHelpers.appendTwo((new StringBuilder("CategoryOption(id=")).append(this.id).append(", title=").append(this.title).append(", badge="), this.badge, ")");
   }
}
