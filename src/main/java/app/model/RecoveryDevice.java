/*
 * Immutable value object for a device record keyed by a string id. It holds device name, platform,
 * app version, country, last-seen text and an active flag. equals compares the seven strings
 * through h_2.a and the flag with ==. hashCode folds them in the same order with the flag added
 * last.
 */
package app.model;

import app.emoji.ViewHelpers;
import c2.h_2;

public final class RecoveryDevice {
   public final String recoveryId;

   public final String deviceId;

   public final String deviceName;

   public final String platform;

   public final String appVersion;

   public final String country;

   public final String lastSeenAt;
   public final boolean isActive;

   /**
    * Stores all arguments unchecked; each string may be null as far as the constructor is
    * concerned.
    */
   public RecoveryDevice(String recoveryId, String deviceId, String deviceName, String platform, String appVersion, String country, String lastSeenAt, boolean isActive) {
      this.recoveryId = recoveryId;
      this.deviceId = deviceId;
      this.deviceName = deviceName;
      this.platform = platform;
      this.appVersion = appVersion;
      this.country = country;
      this.lastSeenAt = lastSeenAt;
      this.isActive = isActive;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RecoveryDevice)) {
         return false;
      } else {
         RecoveryDevice device = (RecoveryDevice)other;
         String otherId = device.recoveryId;
         // The id is a String, so it is compared through h_2.a like the other text fields, not
         // with ==.
         if (!h_2.a(this.recoveryId, otherId)) {
            return false;
         } else if (!h_2.a(this.deviceId, device.deviceId)) {
            return false;
         } else if (!h_2.a(this.deviceName, device.deviceName)) {
            return false;
         } else if (!h_2.a(this.platform, device.platform)) {
            return false;
         } else if (!h_2.a(this.appVersion, device.appVersion)) {
            return false;
         } else if (!h_2.a(this.country, device.country)) {
            return false;
         } else if (!h_2.a(this.lastSeenAt, device.lastSeenAt)) {
            return false;
         } else {
            return this.isActive == device.isActive;
         }
      }
   }

   @Override
   public int hashCode() {
      // recoveryId.hashCode is called directly, so hashing needs a non-null recoveryId. The other
      // six strings are folded in nested calls, innermost first, starting with deviceId. isActive
      // is added last as 1231 or 1237 without a further multiply, matching Boolean.hashCode.
      return ViewHelpers.hashWithSeed(ViewHelpers.hashWithSeed(ViewHelpers.hashWithSeed(ViewHelpers.hashWithSeed(ViewHelpers.hashWithSeed(ViewHelpers.hashWithSeed(this.recoveryId.hashCode() * 31, 31, this.deviceId), 31, this.deviceName), 31, this.platform), 31, this.appVersion), 31, this.country), 31, this.lastSeenAt) + (this.isActive ? 1231 : 1237);
   }

   @Override
   public String toString() {
      // The recovery id is labelled "id" in the text.
      StringBuilder builder = new StringBuilder("RecoveryDevice(id=");
      builder.append(this.recoveryId);
      builder.append(", deviceId=");
      builder.append(this.deviceId);
      builder.append(", deviceName=");
      builder.append(this.deviceName);
      builder.append(", platform=");
      builder.append(this.platform);
      builder.append(", appVersion=");
      builder.append(this.appVersion);
      builder.append(", country=");
      builder.append(this.country);
      builder.append(", lastSeenAt=");
      builder.append(this.lastSeenAt);
      builder.append(", isActive=");
      builder.append(this.isActive);
      builder.append(")");
      return builder.toString();
   }
}
