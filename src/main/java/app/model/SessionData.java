/*
 * Immutable value object for an authenticated session. It holds a token, username and email, three
 * email-related flags, a profile list and an optional active profile. equals compares strings, the
 * list and the profile through h_2.a, and the flags with ==. hashCode folds the same eight fields
 * in that order. The token and profile list are dereferenced in hashCode, so they must be non-null
 * for hashing.
 */
package app.model;

import app.emoji.ViewHelpers;
import c2.h_2;
import java.util.List;

public final class SessionData {
   public final String token;

   public final String username;

   public final String email;
   public final boolean emailVerified;
   public final boolean emailRecoveryAvailable;
   public final boolean emailSetupSuggested;

   public final List profiles;

   /**
    * May be null; it hashes to 0 then and is compared through h_2.a.
    */
   public final ProfileInfo activeProfile;

   /**
    * Stores all arguments unchecked, keeping the caller's profile list reference.
    */
   public SessionData(String token, String username, String email, boolean emailVerified, boolean emailRecoveryAvailable, boolean emailSetupSuggested, List profiles, ProfileInfo activeProfile) {
      this.token = token;
      this.username = username;
      this.email = email;
      this.emailVerified = emailVerified;
      this.emailRecoveryAvailable = emailRecoveryAvailable;
      this.emailSetupSuggested = emailSetupSuggested;
      this.profiles = profiles;
      this.activeProfile = activeProfile;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SessionData)) {
         return false;
      } else {
         SessionData session = (SessionData)other;
         String otherToken = session.token;
         // The token is compared first, so sessions with different tokens fail before any other
         // field is examined.
         if (!h_2.a(this.token, otherToken)) {
            return false;
         } else if (!h_2.a(this.username, session.username)) {
            return false;
         } else if (!h_2.a(this.email, session.email)) {
            return false;
         } else if (this.emailVerified != session.emailVerified) {
            return false;
         } else if (this.emailRecoveryAvailable != session.emailRecoveryAvailable) {
            return false;
         } else if (this.emailSetupSuggested != session.emailSetupSuggested) {
            return false;
         } else if (!h_2.a(this.profiles, session.profiles)) {
            return false;
         } else {
            return h_2.a(this.activeProfile, session.activeProfile);
         }
      }
   }

   @Override
   public int hashCode() {
      // token.hashCode is called directly, which needs a non-null token. username and email are
      // then folded in nested calls, innermost first.
      int result = ViewHelpers.hashWithSeed(ViewHelpers.hashWithSeed(this.token.hashCode() * 31, 31, this.username), 31, this.email);
      int verifiedHash = this.emailVerified ? 1231 : 1237;
      int recoveryHash = this.emailRecoveryAvailable ? 1231 : 1237;
      int setupHash = this.emailSetupSuggested ? 1231 : 1237;
      // Each flag contributes 1231 or 1237, Boolean.hashCode's values. With all three true this is
      // ((r + 1231)*31 + 1231)*31 + 1231, then multiplied by 31 once more to seed the profile list
      // step.
      result = (((result + verifiedHash) * 31 + recoveryHash) * 31 + setupHash) * 31;
      // profiles.hashCode is called directly, so hashing needs a non-null list even though equals
      // accepts null through h_2.a.
      result = (this.profiles.hashCode() + result) * 31;
      ProfileInfo profile = this.activeProfile;
      int profileHash;
      if (profile == null) {
         profileHash = 0;
      } else {
         profileHash = profile.hashCode();
      }

      // The active profile's hash is added last without a further multiply, matching its place as
      // the final check in equals.
      return result + profileHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("SessionData(token=");
      builder.append(this.token);
      builder.append(", username=");
      builder.append(this.username);
      builder.append(", email=");
      builder.append(this.email);
      builder.append(", emailVerified=");
      builder.append(this.emailVerified);
      builder.append(", emailRecoveryAvailable=");
      builder.append(this.emailRecoveryAvailable);
      builder.append(", emailSetupSuggested=");
      builder.append(this.emailSetupSuggested);
      builder.append(", profiles=");
      builder.append(this.profiles);
      builder.append(", activeProfile=");
      builder.append(this.activeProfile);
      builder.append(")");
      return builder.toString();
   }
}
