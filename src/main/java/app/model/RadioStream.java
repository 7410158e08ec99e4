/*
 * Immutable value object for one radio stream: id, url, priority, format, an optional bitrate, an
 * online flag and a process status. equals compares every field, primitives with == and references
 * through h_2.a. hashCode folds the same seven fields in that order.
 */
package app.model;

import app.emoji.ViewHelpers;
import c2.h_2;

public final class RadioStream {
   public final long streamId;

   public final String url;
   public final int priority;

   public final String format;

   /**
    * Boxed Integer, so a stream with no known bitrate holds null. That null is compared through
    * h_2.a and hashes to 0.
    */
   public final Integer bitrateKbps;
   public final boolean online;

   public final String processStatus;

   /**
    * Stores each argument as given, with no range checks on priority or bitrate.
    */
   public RadioStream(long streamId, String url, int priority, String format, Integer bitrateKbps, boolean online, String processStatus) {
      this.streamId = streamId;
      this.url = url;
      this.priority = priority;
      this.format = format;
      this.bitrateKbps = bitrateKbps;
      this.online = online;
      this.processStatus = processStatus;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RadioStream)) {
         return false;
      } else {
         RadioStream stream = (RadioStream)other;
         long otherId = stream.streamId;
         if (this.streamId != otherId) {
            return false;
         } else if (!h_2.a(this.url, stream.url)) {
            return false;
         } else if (this.priority != stream.priority) {
            return false;
         } else if (!h_2.a(this.format, stream.format)) {
            return false;
         } else if (!h_2.a(this.bitrateKbps, stream.bitrateKbps)) {
            return false;
         } else if (this.online != stream.online) {
            return false;
         } else {
            return h_2.a(this.processStatus, stream.processStatus);
         }
      }
   }

   @Override
   public int hashCode() {
      long id = this.streamId;
      // The long id is folded by XOR-ing its two 32-bit halves. For id 7 the high half is 0, so
      // the fold leaves 7, and 7*31 seeds the url step.
      int result = ViewHelpers.hashWithSeed((int)(id ^ id >>> 32) * 31, 31, this.url);
      result = ViewHelpers.hashWithSeed((result + this.priority) * 31, 31, this.format);
      int bitrateHash;
      if (this.bitrateKbps == null) {
         bitrateHash = 0;
      } else {
         bitrateHash = this.bitrateKbps.hashCode();
      }

      // 1231 and 1237 are Boolean.hashCode's values for true and false.
      int onlineHash = 1231;
      if (!this.online) {
         onlineHash = 1237;
      }

      // processStatus.hashCode is called directly, so hashing needs a non-null status even though
      // equals accepts null through h_2.a. With result 0, a null bitrate and online true, this
      // gives ((0 + 0)*31 + 1231)*31 + h = 38161 + h, where h is the status hash.
      return ((result + bitrateHash) * 31 + onlineHash) * 31 + this.processStatus.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("RadioStream(id=");
      builder.append(this.streamId);
      builder.append(", url=");
      builder.append(this.url);
      builder.append(", priority=");
      builder.append(this.priority);
      builder.append(", format=");
      builder.append(this.format);
      builder.append(", bitrateKbps=");
      builder.append(this.bitrateKbps);
      builder.append(", online=");
      builder.append(this.online);
      builder.append(", processStatus=");
      builder.append(this.processStatus);
      builder.append(")");
      return builder.toString();
   }
}
