/*
 * Applies the outcome of a profile request on an ActivityHost once it is back on the UI side,
 * after hiding the loader. The result is either a ProfileInfo or a Failure. On success with
 * allowRetry, the profile is stored as active and profileSelected fires; without allowRetry, a
 * ControllerTask is handed to a.a_2.B instead. On failure, the error text is shown in the status
 * view, or, for a parental check that may prompt, a PIN prompt replaces it when the text names
 * parental control or a PIN.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import app.emoji.ViewHelpers;
import app.model.ProfileInfo;
import c2.Intrinsics;
import com.renmetor.tv.MainActivity;

import java.util.Locale;

import kotlin.Result.Failure;
import N1.Result;

public final class ProfileErrorRunnable implements Runnable {
   public final ActivityHost owner;
   public final Object result;
   public final boolean allowRetry;
   public final boolean isParentalCheck;
   public final boolean canPrompt;
   public final String profileId;
   public final String avatar;

   public ProfileErrorRunnable(ActivityHost owner, Object result, boolean allowRetry, boolean isParentalCheck, boolean canPrompt, String profileId, String avatar) {
      this.owner = owner;
      this.result = result;
      this.allowRetry = allowRetry;
      this.isParentalCheck = isParentalCheck;
      this.canPrompt = canPrompt;
      this.profileId = profileId;
      this.avatar = avatar;
   }

   public final void run() {
      ActivityHost owner = this.owner;
      Intrinsics.e("this$0", owner);
      String profileId = this.profileId;
      String avatar = this.avatar;
      Intrinsics.e("$avatar", avatar);
      View loader = owner.loader;
      if (loader == null) {
         Intrinsics.h("loader");
         throw null;
      }

      loader.setVisibility(View.GONE);
      Object result = this.result;
      boolean allowRetry = this.allowRetry;
      // Anything that is not a Failure is cast directly to ProfileInfo.
      if (!(result instanceof Failure)) {
         ProfileInfo profile = (ProfileInfo)result;
         if (allowRetry) {
            owner.localStore.saveActiveProfile(profile);
            ((b2.a_2)owner.profileSelected).d();
         } else {
            a.a_2.B(null, new ControllerTask(owner, 6), 31);
         }
      }

      Throwable error = Result.a(result);
      if (error != null) {
         String message = error.getMessage();
         MainActivity activity = owner.activity;
         // A throwable without a message falls back to a string resource, so there is still text
         // to show or to test below.
         if (message == null) {
            message = activity.getString(2131624036);
            Intrinsics.d("getString(...)", message);
         }

         // Errors mentioning parental control or a PIN open the PIN prompt instead of the status text
         if (this.isParentalCheck && this.canPrompt) {
            // Lowercasing with Locale.ROOT keeps the test independent of the device language;
            // under a Turkish locale, for example, "PIN" would lowercase to a dotless "pın" and
            // miss the match.
            String lower = message.toLowerCase(Locale.ROOT);
            Intrinsics.d("toLowerCase(...)", lower);
            if (j2.e_2.F(lower, "parental", false) || j2.e_2.F(lower, "controle parental", false) || j2.e_2.F(lower, "control parental", false) || j2.e_2.F(lower, "pin", false)) {
               View status = owner.statusView;
               if (status == null) {
                  Intrinsics.h("status");
                  throw null;
               }

               // The status line is hidden so no error text remains behind the prompt.
               // PinEntryAction receives this request's profileId, avatar and allowRetry.
               status.setVisibility(View.GONE);
               String string = activity.getString(2131624356);
               Intrinsics.d("getString(...)", string);
               String string1 = activity.getString(2131624079);
               owner.showPrompt(string, string1, ViewHelpers.getStringResource(string1, "getString(...)", activity, 2131624060, "getString(...)"), new ParentalPinAction(owner, 0), new PinEntryAction(owner, profileId, avatar, allowRetry));
               // Returning here skips the status text below, so a matched error shows only the
               // prompt.
               return;
            }
         }

         TextView statusView = owner.statusView;
         if (statusView == null) {
            Intrinsics.h("status");
            throw null;
         }

         // Any other error is passed through formatMessage and shown in the now visible status
         // view.
         statusView.setText(owner.formatMessage(message));
         View statusView2 = owner.statusView;
         if (statusView2 != null) {
            statusView2.setVisibility(View.VISIBLE);
         } else {
            Intrinsics.h("status");
            throw null;
         }
      }

   }
}
