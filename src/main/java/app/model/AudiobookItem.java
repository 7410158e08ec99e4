/*
 * Immutable value object for one audiobook entry. It holds text metadata, three lists (authors,
 * narrators, category ids) and a chapter list, all set once by the constructor. equals compares
 * every field in declaration order and hashCode folds the same sixteen fields in the same order.
 * Eleven fields are dereferenced directly in equals and hashCode: title, slug, description, isbn,
 * language, librivoxId, rights and the four lists. Those must be non-null or a
 * NullPointerException is thrown. coverUrl, releaseDate, sourceUrl and publishedAt are compared
 * through h_2.a and hash to 0 when null.
 */
package app.model;

import app.emoji.ViewHelpers;
import c2.h_2;
import java.util.ArrayList;
import java.util.List;

public final class AudiobookItem {
   public final long itemId;

   public final String title;

   public final String slug;

   /**
    * Raw ArrayList compared with List.equals, element by element in order. The same authors listed
    * in a different order make two items unequal.
    */
   public final ArrayList authors;

   public final ArrayList narrators;

   public final ArrayList categoryIds;

   public final String coverUrl;

   public final String description;

   public final String isbn;

   public final String releaseDate;

   public final String language;

   public final String librivoxId;

   public final String sourceUrl;

   public final String rights;

   /**
    * Compared and hashed with the List contract, so both the order of the chapters and each
    * element's own equals and hashCode decide the result.
    */
   public final List chapters;

   public final String publishedAt;

   /**
    * The constructor stores the given list references rather than new lists. A caller that later
    * changes one of those lists changes this item's equality and hashCode too, which matters if
    * the item sits in a hash-based collection.
    */
   public AudiobookItem(long itemId, String title, String slug, ArrayList authors, ArrayList narrators, ArrayList categoryIds, String coverUrl, String description, String isbn, String releaseDate, String language, String librivoxId, String sourceUrl, String rights, List chapters, String publishedAt) {
      this.itemId = itemId;
      this.title = title;
      this.slug = slug;
      this.authors = authors;
      this.narrators = narrators;
      this.categoryIds = categoryIds;
      this.coverUrl = coverUrl;
      this.description = description;
      this.isbn = isbn;
      this.releaseDate = releaseDate;
      this.language = language;
      this.librivoxId = librivoxId;
      this.sourceUrl = sourceUrl;
      this.rights = rights;
      this.chapters = chapters;
      this.publishedAt = publishedAt;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AudiobookItem)) {
         return false;
      } else {
         AudiobookItem item = (AudiobookItem)other;
         long otherId = item.itemId;
         if (this.itemId != otherId) {
            return false;
         } else if (!this.title.equals(item.title)) {
            return false;
         } else if (!this.slug.equals(item.slug)) {
            return false;
         } else if (!this.authors.equals(item.authors)) {
            return false;
         } else if (!this.narrators.equals(item.narrators)) {
            return false;
         } else if (!this.categoryIds.equals(item.categoryIds)) {
            return false;
         } else if (!h_2.a(this.coverUrl, item.coverUrl)) {
            return false;
         } else if (!this.description.equals(item.description)) {
            return false;
         } else if (!this.isbn.equals(item.isbn)) {
            return false;
         } else if (!h_2.a(this.releaseDate, item.releaseDate)) {
            return false;
         } else if (!this.language.equals(item.language)) {
            return false;
         } else if (!this.librivoxId.equals(item.librivoxId)) {
            return false;
         } else if (!h_2.a(this.sourceUrl, item.sourceUrl)) {
            return false;
         } else if (!this.rights.equals(item.rights)) {
            return false;
         } else if (!this.chapters.equals(item.chapters)) {
            return false;
         } else {
            return h_2.a(this.publishedAt, item.publishedAt);
         }
      }
   }

   @Override
   public int hashCode() {
      long id = this.itemId;
      int result = ViewHelpers.hashWithSeed((int)(id ^ id >>> 32) * 31, 31, this.title);
      result = ViewHelpers.hashWithSeed(result, 31, this.slug);
      // Each list is mixed in by adding its List.hashCode and multiplying by 31. This is the same
      // step the null-checked strings use, with 0 in place of null.
      result = (result + this.authors.hashCode()) * 31;
      result = (result + this.narrators.hashCode()) * 31;
      result = (result + this.categoryIds.hashCode()) * 31;
      // coverUrl may be null and then adds 0, keeping the hash consistent with its h_2.a
      // comparison in equals.
      result = (result + (this.coverUrl == null ? 0 : this.coverUrl.hashCode())) * 31;
      result = ViewHelpers.hashWithSeed(ViewHelpers.hashWithSeed(result, 31, this.description), 31, this.isbn);
      result = (result + (this.releaseDate == null ? 0 : this.releaseDate.hashCode())) * 31;
      result = ViewHelpers.hashWithSeed(ViewHelpers.hashWithSeed(result, 31, this.language), 31, this.librivoxId);
      result = (result + (this.sourceUrl == null ? 0 : this.sourceUrl.hashCode())) * 31;
      result = ViewHelpers.hashWithSeed(result, 31, this.rights);
      // chapters is mixed in second to last, so its hash reaches the result multiplied once by 31
      // before publishedAt is added.
      result = (result + this.chapters.hashCode()) * 31;
      // publishedAt closes the hash without a further multiply, matching its place as the final
      // check in equals.
      return result + (this.publishedAt == null ? 0 : this.publishedAt.hashCode());
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("AudiobookItem(id=");
      builder.append(this.itemId);
      builder.append(", title=");
      builder.append(this.title);
      builder.append(", slug=");
      builder.append(this.slug);
      builder.append(", authors=");
      builder.append(this.authors);
      builder.append(", narrators=");
      builder.append(this.narrators);
      builder.append(", categoryIds=");
      builder.append(this.categoryIds);
      builder.append(", coverUrl=");
      builder.append(this.coverUrl);
      builder.append(", description=");
      builder.append(this.description);
      builder.append(", isbn=");
      builder.append(this.isbn);
      builder.append(", releaseDate=");
      builder.append(this.releaseDate);
      builder.append(", language=");
      builder.append(this.language);
      builder.append(", librivoxId=");
      builder.append(this.librivoxId);
      builder.append(", sourceUrl=");
      builder.append(this.sourceUrl);
      builder.append(", rights=");
      builder.append(this.rights);
      builder.append(", chapters=");
      builder.append(this.chapters);
      builder.append(", publishedAt=");
      // The last field and the closing parenthesis are passed to ViewHelpers.finishToString, whose
      // result is returned.
      return ViewHelpers.finishToString(builder, this.publishedAt, ")");
   }
}
