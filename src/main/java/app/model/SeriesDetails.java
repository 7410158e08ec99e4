/*
 * Immutable value object for a series with an int id, text metadata, two optional image strings
 * and an episode list. equals compares every field through h_2.a after an == check on the id.
 * hashCode folds the same seven fields in the same order. The episode list is dereferenced in
 * hashCode, so it must be non-null for hashing even though equals tolerates null.
 */
package app.model;

import app.emoji.ViewHelpers;
import c2.h_2;
import java.util.List;

public final class SeriesDetails {
   public final int seriesId;

   public final String name;

   public final String plot;

   public final String genre;

   public final String poster;

   public final String backdrop;

   /**
    * Compared through h_2.a in equals, but its hashCode is called directly when hashing.
    */
   public final List episodes;

   /**
    * Keeps the episode list reference it is given, so later changes to that list show through this
    * object.
    */
   public SeriesDetails(int seriesId, String name, String plot, String genre, String poster, String backdrop, List episodes) {
      this.seriesId = seriesId;
      this.name = name;
      this.plot = plot;
      this.genre = genre;
      this.poster = poster;
      this.backdrop = backdrop;
      this.episodes = episodes;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SeriesDetails)) {
         return false;
      } else {
         SeriesDetails details = (SeriesDetails)other;
         int otherId = details.seriesId;
         if (this.seriesId != otherId) {
            return false;
         } else if (!h_2.a(this.name, details.name)) {
            return false;
         } else if (!h_2.a(this.plot, details.plot)) {
            return false;
         } else if (!h_2.a(this.genre, details.genre)) {
            return false;
         } else if (!h_2.a(this.poster, details.poster)) {
            return false;
         } else if (!h_2.a(this.backdrop, details.backdrop)) {
            return false;
         } else {
            return h_2.a(this.episodes, details.episodes);
         }
      }
   }

   @Override
   public int hashCode() {
      int id = this.seriesId;
      // The int id is multiplied by 31 directly. name, plot and genre are then folded in nested
      // calls, innermost first.
      int result = ViewHelpers.hashWithSeed(ViewHelpers.hashWithSeed(ViewHelpers.hashWithSeed(id * 31, 31, this.name), 31, this.plot), 31, this.genre);
      String image = this.poster;
      int posterHash;
      // poster and backdrop may be null and then contribute 0.
      if (image == null) {
         posterHash = 0;
      } else {
         posterHash = image.hashCode();
      }

      image = this.backdrop;
      int backdropHash;
      if (image == null) {
         backdropHash = 0;
      } else {
         backdropHash = image.hashCode();
      }

      // The poster hash is added and multiplied, the backdrop hash added and multiplied again, and
      // the episode hash added last. With result 1, both images null and an empty list (List
      // hashCode 1), this gives ((0 + 1)*31 + 0)*31 + 1 = 962.
      return (backdropHash + (posterHash + result) * 31) * 31 + this.episodes.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("SeriesDetails(id=");
      builder.append(this.seriesId);
      builder.append(", name=");
      builder.append(this.name);
      builder.append(", plot=");
      builder.append(this.plot);
      builder.append(", genre=");
      builder.append(this.genre);
      builder.append(", poster=");
      builder.append(this.poster);
      builder.append(", backdrop=");
      builder.append(this.backdrop);
      builder.append(", episodes=");
      builder.append(this.episodes);
      builder.append(")");
      return builder.toString();
   }
}
