/*
 * Immutable value object for one catalog episode, identified by an int id with a season and
 * episode number. The short constructor fills defaults and delegates to the full one, which checks
 * title before assigning any field. equals compares all eight fields, ints with == and strings
 * through h_2.a. hashCode folds the same fields in the same order, with a null image adding 0.
 */
package app.model;

import app.emoji.ViewHelpers;
import c2.h_2;

public final class CatalogEpisode {
   public final int episodeId;

   public final String title;
   public final int season;
   public final int episode;

   public final String containerExtension;

   public final String plot;

   public final String duration;

   public final String image;

   /**
    * Takes season and episode before title, unlike the full constructor, and defaults to a "mp4"
    * container, empty plot and duration, and a null image.
    */
   public CatalogEpisode(int episodeId, int season, int episode, String title) {
      this(episodeId, title, season, episode, "mp4", "", "", (String)null);
   }

   /**
    * Full constructor; the title check runs before any field is assigned, so a rejected title
    * leaves no partly built object.
    */
   public CatalogEpisode(int episodeId, String title, int season, int episode, String containerExtension, String plot, String duration, String image) {
      // parameter check on the title
      h_2.e("title", title);
      this.episodeId = episodeId;
      this.title = title;
      this.season = season;
      this.episode = episode;
      this.containerExtension = containerExtension;
      this.plot = plot;
      this.duration = duration;
      this.image = image;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CatalogEpisode)) {
         return false;
      } else {
         CatalogEpisode catalogEpisode = (CatalogEpisode)other;
         int otherId = catalogEpisode.episodeId;
         // The int id is compared first, so episodes with different ids fail before any string
         // work.
         if (this.episodeId != otherId) {
            return false;
         } else if (!h_2.a(this.title, catalogEpisode.title)) {
            return false;
         } else if (this.season != catalogEpisode.season) {
            return false;
         } else if (this.episode != catalogEpisode.episode) {
            return false;
         } else if (!h_2.a(this.containerExtension, catalogEpisode.containerExtension)) {
            return false;
         } else if (!h_2.a(this.plot, catalogEpisode.plot)) {
            return false;
         } else if (!h_2.a(this.duration, catalogEpisode.duration)) {
            return false;
         } else {
            return h_2.a(this.image, catalogEpisode.image);
         }
      }
   }

   @Override
   public int hashCode() {
      // The int id needs no folding and is multiplied by 31 directly. season is added after title
      // has been mixed in, so it is multiplied in the next step.
      int result = ViewHelpers.hashWithSeed(this.episodeId * 31, 31, this.title) + this.season;
      // episode is added and the sum multiplied twice, once for the episode step and once to seed
      // the container extension, before plot is folded in.
      result = ViewHelpers.hashWithSeed(ViewHelpers.hashWithSeed((result * 31 + this.episode) * 31, 31, this.containerExtension), 31, this.plot);
      int withDuration = ViewHelpers.hashWithSeed(result, 31, this.duration);
      String imageUrl = this.image;
      int imageHash;
      if (imageUrl == null) {
         imageHash = 0;
      } else {
         imageHash = imageUrl.hashCode();
      }

      // A null image adds 0, so an episode built by the short constructor hashes as if the image
      // contributed nothing.
      return withDuration + imageHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("CatalogEpisode(id=");
      builder.append(this.episodeId);
      builder.append(", title=");
      builder.append(this.title);
      builder.append(", season=");
      builder.append(this.season);
      builder.append(", episode=");
      builder.append(this.episode);
      builder.append(", containerExtension=");
      builder.append(this.containerExtension);
      builder.append(", plot=");
      builder.append(this.plot);
      builder.append(", duration=");
      builder.append(this.duration);
      builder.append(", image=");
      return ViewHelpers.finishToString(builder, this.image, ")");
   }
}
