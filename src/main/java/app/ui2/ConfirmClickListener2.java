/*
 * Click handler that copies the value of the captured cache entry into field l of the shared state
 * object, then passes every captured value, together with that state, to
 * ActivityHost.applySelection. The constructor only stores its arguments, and all the work happens
 * on click.
 */
package app.ui2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import N1.CacheEntry;
import c2.Intrinsics;

import java.util.ArrayList;

public final class ConfirmClickListener2 implements View.OnClickListener {
   public final CacheEntry track;
   public final c2.n_2 state;
   public final ArrayList items;
   public final ActivityHost controller;
   public final boolean enabled;
   public final TextView statusView;
   public final EditText searchField;
   public final boolean repeatable;
   public final boolean immediate;
   public final boolean notify;

   public ConfirmClickListener2(c2.n_2 state, CacheEntry track, ArrayList items, ActivityHost controller,
                                boolean enabled, TextView statusView, EditText searchField,
                                boolean repeatable, boolean immediate, boolean notify) {
      this.state = state;
      this.track = track;
      this.items = items;
      this.controller = controller;
      this.enabled = enabled;
      this.statusView = statusView;
      this.searchField = searchField;
      this.repeatable = repeatable;
      this.immediate = immediate;
      this.notify = notify;
   }

   @Override
   public final void onClick(View view) {
      ActivityHost controller = this.controller;
      Intrinsics.e("this$0", controller);
      // This runs before the call so the state object handed to applySelection already carries
      // this entry's value rather than one left by an earlier click.
      this.state.l = this.track.value;
      ActivityHost.applySelection(this.items, this.state, controller, this.enabled, this.statusView, this.searchField, this.repeatable, this.immediate, this.notify);
   }
}
