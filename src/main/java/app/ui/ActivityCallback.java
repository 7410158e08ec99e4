/*
 * A serializable no-argument callback tied to one MainActivity. Invoking it asks that activity to
 * build its settings screen, passing null, and returns Unit. Equality and hashing vary only with
 * the held activity, because every other term they use is a fixed class or constant. So two
 * callbacks holding the same activity compare equal and hash alike.
 */
package app.ui;

import app.functional.Callback;
import app.lang.FunctionBase;
import app.lang.Intrinsics;
import app.lang.Lambdas;
import kotlin.Unit;

import com.renmetor.tv.MainActivity;

import java.io.Serializable;

public final class ActivityCallback implements Callback, FunctionBase, Serializable {
   public final MainActivity activity;

   public ActivityCallback(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      int flags = MainActivity.defaultFlags;
      this.activity.buildSettingsScreen(null);
      return Unit.INSTANCE;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if(this == other) {
         return true;
      } else {
         if(other instanceof ActivityCallback) {
            ActivityCallback callback = (ActivityCallback)other;
            // Intrinsics.areEqual compares the two activities, so two null activities also count
            // as equal here.
            if(Intrinsics.areEqual(this.activity, callback.activity)) {
               // Both class literals are the same MainActivity class, so this check passes
               // whenever the activities match.
               Class ownerClass = com.renmetor.tv.MainActivity.class;
               Class otherClass = com.renmetor.tv.MainActivity.class;
               if(ownerClass.equals(otherClass)) {
                  return result;
               }
            }
         }

         result = false;
         return result;
      }
   }

   @Override
   public final int getKind() {
      return 0;
   }

   @Override
   public final int hashCode() {
      MainActivity current = this.activity;
      int ownerHash;
      // A null activity hashes as 0, so such callbacks still get a stable hash.
      if(current != null) {
         ownerHash = current.hashCode();
      } else {
         ownerHash = 0;
      }

      // Mixes the activity hash with the class hash and fixed constants by repeated multiply-by-31
      // steps; only ownerHash differs between instances.
      int result = ((ownerHash * 31 + com.renmetor.tv.MainActivity.class.hashCode()) * 31 - 678996808) * 31 + 1239267395;
      return (result * 31 + 1237) * 961;
   }

   @Override
   public final String toString() {
      return Lambdas.renderLambdaToString(this);
   }
}
