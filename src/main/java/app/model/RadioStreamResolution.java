/*
 * Immutable value object pairing a radio id and stream id with a url and an optional now-playing
 * value. equals checks both ids with ==, then url and nowPlaying through h_2.a. hashCode folds the
 * same four fields in that order, relying on RadioNowPlaying's own hashCode for the last one.
 */
package app.model;

import app.emoji.ViewHelpers;
import c2.h_2;

public final class RadioStreamResolution {
   public final long radioId;
   public final long streamId;

   public final String url;

   public final RadioNowPlaying nowPlaying;

   public RadioStreamResolution(long radioId, long streamId, String url, RadioNowPlaying nowPlaying) {
      this.radioId = radioId;
      this.streamId = streamId;
      this.url = url;
      this.nowPlaying = nowPlaying;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RadioStreamResolution)) {
         return false;
      } else {
         RadioStreamResolution resolution = (RadioStreamResolution)other;
         long otherRadioId = resolution.radioId;
         // radioId is checked before streamId, so a mismatch in either long fails before the
         // reference comparisons.
         if (this.radioId != otherRadioId) {
            return false;
         } else if (this.streamId != resolution.streamId) {
            return false;
         } else if (!h_2.a(this.url, resolution.url)) {
            return false;
         } else {
            return h_2.a(this.nowPlaying, resolution.nowPlaying);
         }
      }
   }

   @Override
   public int hashCode() {
      long value = this.radioId;
      // Each long is folded to an int by XOR-ing its halves. With radioId 5 and streamId 7, the
      // next line seeds the url step with (5*31 + 7)*31 = 5022.
      int result = (int)(value ^ value >>> 32);
      value = this.streamId;
      int partHash = (int)(value ^ value >>> 32);
      result = ViewHelpers.hashWithSeed((result * 31 + partHash) * 31, 31, this.url);
      // The variable is reused for the nowPlaying hash, which stays 0 when nowPlaying is null.
      partHash = 0;
      RadioNowPlaying playing = this.nowPlaying;
      if (playing != null) {
         partHash = playing.hashCode();
      }

      return result + partHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("RadioStreamResolution(radioId=");
      builder.append(this.radioId);
      builder.append(", streamId=");
      builder.append(this.streamId);
      builder.append(", url=");
      builder.append(this.url);
      builder.append(", nowPlaying=");
      builder.append(this.nowPlaying);
      builder.append(")");
      return builder.toString();
   }
}
