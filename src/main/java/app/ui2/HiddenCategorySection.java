/*
 * Value holder for a keyed, titled list of items, compared field by field. hashCode passes key's
 * hash times 31 and the title to ViewHelpers.hashWithSeed, then adds the list's hash, so two
 * sections holding equal lists in the same order contribute the same list part.
 */
package app.ui2;

import app.emoji.ViewHelpers;
import c2.Intrinsics;

import java.util.List;

public final class HiddenCategorySection {
   public final String key;
   public final String title;
   public final List items;

   public HiddenCategorySection(String key, String title, List items) {
      Intrinsics.e("items", items);
      this.key = key;
      this.title = title;
      this.items = items;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof HiddenCategorySection)) {
         return false;
      } else {
         HiddenCategorySection section = (HiddenCategorySection) other;
         if (!Intrinsics.a(this.key, section.key)) {
            return false;
         } else if (!Intrinsics.a(this.title, section.title)) {
            return false;
         } else {
            return Intrinsics.a(this.items, section.items);
         }
      }
   }

   @Override
   public final int hashCode() {
      // key must be non-null here: key.hashCode() is called directly and throws
      // NullPointerException on a null key.
      int hash = ViewHelpers.hashWithSeed(this.key.hashCode() * 31, 31, this.title);
      return this.items.hashCode() + hash;
   }

   @Override
   public final String toString() {
      String key = this.key;
      String title = this.title;
      List items = this.items;
      return new StringBuilder()
              .append("HiddenCategorySection(key=").append(key)
              .append(", title=").append(title)
              .append(", items=").append(items).append(")")
              .toString();
   }
}
