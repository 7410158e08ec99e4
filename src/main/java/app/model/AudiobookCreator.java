/*
 * Immutable value object for an audiobook creator: an id, five text fields and a verified flag,
 * set once by the constructor. equals checks the id first, then each string through h_2.a, then
 * the flag with ==. hashCode folds the same seven fields in that order, with the boolean hashed
 * last. The two methods must stay in step whenever a field is added or removed.
 */
package app.model;

import app.emoji.ViewHelpers;
import c2.h_2;

public final class AudiobookCreator {
   public final long creatorId;

   public final String name;

   public final String slug;

   public final String kind;

   public final String biography;

   public final String imageUrl;
   public final boolean verified;

   /**
    * Keeps every argument unchecked, so any of the five strings may arrive null.
    */
   public AudiobookCreator(long creatorId, String name, String slug, String kind, String biography, String imageUrl, boolean verified) {
      this.creatorId = creatorId;
      this.name = name;
      this.slug = slug;
      this.kind = kind;
      this.biography = biography;
      this.imageUrl = imageUrl;
      this.verified = verified;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AudiobookCreator)) {
         return false;
      } else {
         AudiobookCreator creator = (AudiobookCreator)other;
         long otherId = creator.creatorId;
         // Comparing the long id first lets creators with different ids fail fast, before any
         // string comparison.
         if (this.creatorId != otherId) {
            return false;
         } else if (!h_2.a(this.name, creator.name)) {
            return false;
         } else if (!h_2.a(this.slug, creator.slug)) {
            return false;
         } else if (!h_2.a(this.kind, creator.kind)) {
            return false;
         } else if (!h_2.a(this.biography, creator.biography)) {
            return false;
         } else if (!h_2.a(this.imageUrl, creator.imageUrl)) {
            return false;
         } else {
            return this.verified == creator.verified;
         }
      }
   }

   @Override
   public int hashCode() {
      long id = this.creatorId;
      int result = ViewHelpers.hashWithSeed((int)(id ^ id >>> 32) * 31, 31, this.name);
      // slug, kind and biography are folded in nested calls, innermost first, so the hash visits
      // them in the same order as equals.
      result = ViewHelpers.hashWithSeed(ViewHelpers.hashWithSeed(ViewHelpers.hashWithSeed(result, 31, this.slug), 31, this.kind), 31, this.biography);
      int imageHash;
      // imageUrl is null-checked here and contributes 0 when absent.
      if (this.imageUrl == null) {
         imageHash = 0;
      } else {
         imageHash = this.imageUrl.hashCode();
      }

      int verifiedHash;
      // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so the flag
      // hashes as a Boolean would.
      if (this.verified) {
         verifiedHash = 1231;
      } else {
         verifiedHash = 1237;
      }

      // The image hash is added before the final multiply, and the flag after it. For example,
      // with result 10, a null imageUrl and verified true, this returns 10*31 + 1231 = 1541.
      return (result + imageHash) * 31 + verifiedHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("AudiobookCreator(id=");
      builder.append(this.creatorId);
      builder.append(", name=");
      builder.append(this.name);
      builder.append(", slug=");
      builder.append(this.slug);
      builder.append(", kind=");
      builder.append(this.kind);
      builder.append(", biography=");
      builder.append(this.biography);
      builder.append(", imageUrl=");
      builder.append(this.imageUrl);
      builder.append(", verified=");
      builder.append(this.verified);
      builder.append(")");
      return builder.toString();
   }
}
