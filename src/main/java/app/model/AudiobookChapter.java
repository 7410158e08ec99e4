/*
 * Immutable value object for one audiobook chapter. The constructor sets eight final fields once,
 * and equals, hashCode and toString are all built from every one of them. Two chapters are equal
 * only when each field matches: primitives are compared with == and reference fields through
 * h_2.a. hashCode folds the same fields in the same order. A field added to one of these methods
 * must be added to the others, so that equal chapters keep hashing alike.
 */
package app.model;

import app.emoji.ViewHelpers;
import c2.h_2;

public final class AudiobookChapter {
   public final long chapterId;

   public final String title;
   public final int number;

   public final String audioId;
   public final int durationSeconds;

   public final String streamUrl;

   public final String importStatus;

   public final String publishedAt;

   /**
    * Stores each argument as given, with no checks, so null reference arguments are kept and later
    * compared, hashed and printed as they are.
    */
   public AudiobookChapter(long chapterId, String title, int number, String audioId, int durationSeconds, String streamUrl, String importStatus, String publishedAt) {
      this.chapterId = chapterId;
      this.title = title;
      this.number = number;
      this.audioId = audioId;
      this.durationSeconds = durationSeconds;
      this.streamUrl = streamUrl;
      this.importStatus = importStatus;
      this.publishedAt = publishedAt;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AudiobookChapter)) {
         return false;
      } else {
         AudiobookChapter chapter = (AudiobookChapter)other;
         long otherId = chapter.chapterId;
         // The primitive id check runs first, so chapters with different ids are rejected before
         // any reference comparison.
         if (this.chapterId != otherId) {
            return false;
         } else if (!h_2.a(this.title, chapter.title)) {
            return false;
         } else if (this.number != chapter.number) {
            return false;
         } else if (!h_2.a(this.audioId, chapter.audioId)) {
            return false;
         } else if (this.durationSeconds != chapter.durationSeconds) {
            return false;
         } else if (!h_2.a(this.streamUrl, chapter.streamUrl)) {
            return false;
         } else if (!h_2.a(this.importStatus, chapter.importStatus)) {
            return false;
         } else {
            return h_2.a(this.publishedAt, chapter.publishedAt);
         }
      }
   }

   @Override
   public int hashCode() {
      long id = this.chapterId;
      // The long id is folded to an int by XOR-ing its high and low 32-bit halves, as
      // Long.hashCode does. For id 0x100000002 that gives 2 ^ 1 = 3, which is then multiplied by
      // 31 before the title is mixed in.
      int result = ViewHelpers.hashWithSeed((int)(id ^ id >>> 32) * 31, 31, this.title);
      // number and durationSeconds are plain ints, so each is added straight to the running value
      // before the next multiply by 31.
      result = ViewHelpers.hashWithSeed((result + this.number) * 31, 31, this.audioId);
      result = ViewHelpers.hashWithSeed((result + this.durationSeconds) * 31, 31, this.streamUrl);
      result = ViewHelpers.hashWithSeed(result, 31, this.importStatus);
      // publishedAt is the last field and is null-checked here: a null adds 0, and the sum is not
      // multiplied again.
      return result + (this.publishedAt == null ? 0 : this.publishedAt.hashCode());
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("AudiobookChapter(id=");
      builder.append(this.chapterId);
      builder.append(", title=");
      builder.append(this.title);
      builder.append(", number=");
      builder.append(this.number);
      builder.append(", audioId=");
      builder.append(this.audioId);
      builder.append(", durationSeconds=");
      builder.append(this.durationSeconds);
      builder.append(", streamUrl=");
      builder.append(this.streamUrl);
      builder.append(", importStatus=");
      builder.append(this.importStatus);
      builder.append(", publishedAt=");
      // The last field and the closing parenthesis go to ViewHelpers.finishToString, whose return
      // value is the finished text.
      return ViewHelpers.finishToString(builder, this.publishedAt, ")");
   }
}
