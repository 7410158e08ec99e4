/*
 * Applies the outcome of profile operations on an ActivityHost, with mode choosing how. Mode 0
 * takes a pair holding the active profile and the profile list, mode 1 a refreshed list, mode 2 a
 * list after which the whole content view is rebuilt, and any other mode a single chosen profile.
 * Each mode treats a payload that is not a Failure as success and writes it to owner.profiles and
 * to LocalStore. On failure, modes 0 and 2 and the default show a message in the status view,
 * while mode 1 only reloads. The two constructors differ only in the order of their first two
 * parameters.
 */
package app.ui2;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import app.model.ProfileInfo;
import app.prefs.LocalStore;
import c2.Intrinsics;

import java.util.Iterator;
import java.util.List;

import kotlin.Result.Failure;
import N1.Result;

public final class ProfileResultRunnable implements Runnable {
   public final int mode;
   public final ActivityHost owner;
   public final Object payload;

   public ProfileResultRunnable(ActivityHost owner, Object payload, int mode) {
      this.mode = mode;
      this.owner = owner;
      this.payload = payload;
   }

   /**
    * Sets the same three fields as the other constructor with owner and payload swapped in the
    * parameter list, so both argument orders build an equal object.
    */
   public ProfileResultRunnable(Object payload, ActivityHost owner, int mode) {
      this.mode = mode;
      this.payload = payload;
      this.owner = owner;
   }

   public final void run() {
      switch(this.mode) {
         case 0: {
            ActivityHost owner = this.owner;
            Intrinsics.e("this$0", owner);
            Object payload = this.payload;
            if (!(payload instanceof Failure)) {
               // The active profile is saved before the list, and profilesUpdated fires only after
               // both are stored and owner.profiles is replaced.
               N1.b_2 entry = (N1.b_2)payload;
               ProfileInfo profile = (ProfileInfo)entry.k;
               List profiles = (List)entry.l;
               LocalStore store = owner.localStore;
               store.saveActiveProfile(profile);
               owner.profiles = profiles;
               store.saveProfiles(profiles);
               ((b2.a_2)owner.profilesUpdated).d();
            }

            Throwable error = Result.a(payload);
            if (error != null) {
               // Mode 0 alone calls setLoading(true) before showing the error. Its fallback string
               // resource is the same one ProfileErrorRunnable uses, while modes 2 and the default
               // each use another.
               owner.setLoading(true);
               TextView statusView = owner.statusView;
               if (statusView == null) {
                  Intrinsics.h("status");
                  throw null;
               }

               String message = error.getMessage();
               String defaultMessage = message;
               if (message == null) {
                  defaultMessage = owner.activity.getString(2131624036);
                  Intrinsics.d("getString(...)", defaultMessage);
               }

               statusView.setText(owner.formatMessage(defaultMessage));
               TextView statusView2 = owner.statusView;
               if (statusView2 != null) {
                  ((View)statusView2).setVisibility(View.VISIBLE);
               } else {
                  Intrinsics.h("status");
                  throw null;
               }
            }
            break;
         }
         case 1: {
            ActivityHost owner = this.owner;
            Intrinsics.e("this$0", owner);
            Object payload = this.payload;
            if (!(payload instanceof Failure)) {
               List profiles = (List)payload;
               owner.profiles = profiles;
               LocalStore store = owner.localStore;
               store.saveProfiles(profiles);
               // Mode 1 first looks up the stored active id in the new list. For example, a stored
               // "p2" with the list [p1, p2] gives p2, while a stored id missing from the list
               // gives null.
               String activeId = store.getActiveProfileId();

               ProfileInfo matched;
               // With no stored id the lookup is skipped, and matched starts as null.
               if (activeId != null) {
                  Iterator iterator = profiles.iterator();
                  while (true) {
                     Object candidate;
                     if (iterator.hasNext()) {
                        candidate = iterator.next();
                        if (!((ProfileInfo)candidate).id.equals(activeId)) {
                           continue;
                        }
                     } else {
                        // Running off the end of the list yields null rather than the last
                        // candidate.
                        candidate = null;
                     }

                     matched = (ProfileInfo)candidate;
                     break;
                  }
               } else {
                  matched = null;
               }

               // A profile flagged as active takes precedence over the stored one
               Object activeCandidate = null;
               Iterator iterator = profiles.iterator();
               while (iterator.hasNext()) {
                  Object candidate = iterator.next();
                  if (((ProfileInfo)candidate).isActive) {
                     activeCandidate = candidate;
                     break;
                  }
               }

               // Only the first flagged profile is taken. For example, with [p1 flagged active,
               // p2] and a stored "p2", p1 wins.
               ProfileInfo active = (ProfileInfo)activeCandidate;
               if (active != null) {
                  matched = active;
               }

               // When neither source yields a profile, all five active-profile keys are removed,
               // so no stale active profile stays in preferences; apply() writes them
               // asynchronously.
               if (matched != null) {
                  store.saveActiveProfile(matched);
               } else {
                  ((SharedPreferences)store.storage).edit().remove("active_profile_id").remove("active_profile_name").remove("active_profile_avatar").remove("active_profile_is_kids").remove("active_profile_has_pin").apply();
               }

               // Success and failure both end in reloadProfiles; on failure the list and the store
               // are left unchanged.
               owner.reloadProfiles();
            }

            if (Result.a(payload) != null) {
               owner.reloadProfiles();
            }
            break;
         }
         case 2: {
            ActivityHost owner = this.owner;
            Intrinsics.e("this$0", owner);
            View loader = owner.loader;
            if (loader == null) {
               Intrinsics.h("loader");
               throw null;
            }

            // The loader is hidden before the payload is examined, so it disappears on success and
            // failure alike.
            loader.setVisibility(View.GONE);
            Object payload = this.payload;
            if (!(payload instanceof Failure)) {
               List profiles = (List)payload;
               owner.profiles = profiles;
               owner.localStore.saveProfiles(profiles);
               // The content view is rebuilt only after owner.profiles and the store hold the new
               // list, so buildContentView sees it.
               owner.activity.setContentView(owner.buildContentView());
            }

            Throwable error = Result.a(payload);
            if (error != null) {
               TextView statusView = owner.statusView;
               if (statusView == null) {
                  Intrinsics.h("status");
                  throw null;
               }

               String message = error.getMessage();
               String defaultMessage = message;
               if (message == null) {
                  defaultMessage = owner.activity.getString(2131624037);
                  Intrinsics.d("getString(...)", defaultMessage);
               }

               statusView.setText(owner.formatMessage(defaultMessage));
               TextView statusView2 = owner.statusView;
               if (statusView2 != null) {
                  ((View)statusView2).setVisibility(View.VISIBLE);
               } else {
                  Intrinsics.h("status");
                  throw null;
               }
            }
            break;
         }
         default: {
            ActivityHost owner = this.owner;
            Intrinsics.e("this$0", owner);
            View loader = owner.loader;
            if (loader == null) {
               Intrinsics.h("loader");
               throw null;
            }

            loader.setVisibility(View.GONE);
            Object payload = this.payload;
            if (!(payload instanceof Failure)) {
               ProfileInfo profile = (ProfileInfo)payload;
               // A single chosen profile is stored as active and then profileSelected fires,
               // matching the allowRetry success path in ProfileErrorRunnable.
               owner.localStore.saveActiveProfile(profile);
               ((b2.a_2)owner.profileSelected).d();
            }

            Throwable error = Result.a(payload);
            if (error != null) {
               TextView statusView = owner.statusView;
               if (statusView == null) {
                  Intrinsics.h("status");
                  throw null;
               }

               String message = error.getMessage();
               String defaultMessage = message;
               if (message == null) {
                  defaultMessage = owner.activity.getString(2131624038);
                  Intrinsics.d("getString(...)", defaultMessage);
               }

               // As in modes 0 and 2, a failure here sets the text and makes the status
               // visible.
               statusView.setText(owner.formatMessage(defaultMessage));
               ((View)statusView).setVisibility(View.VISIBLE);
            }
         }
      }

   }
}
