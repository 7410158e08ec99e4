/*
 * Editor-action handler shared by three screens, with kind choosing the screen: 0 for an
 * AudiobookBrowser, 1 for a MusicLibraryView and any other value for a RadioPanel. The owner is
 * cast to the type that matches kind, so a mismatched pair throws ClassCastException on the first
 * editor action. Each branch reports the action as handled only when it acts on it, and lets every
 * other action through.
 */
package app.ui2;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import c2.Intrinsics;

public final class EditorActionListener2 implements TextView.OnEditorActionListener {
   public final int kind;
   public final EditText input;
   public final Object owner;

   public EditorActionListener2(Object owner, EditText input, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.input = input;
   }

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      switch (this.kind) {
         case 0: {
            AudiobookBrowser browser = (AudiobookBrowser) this.owner;
            Intrinsics.e("this$0", browser);
            EditText input = this.input;
            Intrinsics.e("$this_apply", input);
            boolean handled;
            // It acts on action id 3, or on any event whose key code is 66; a null event with
            // another id falls through unhandled. The processed text is stored as searchQuery and
            // passed on in the same expression.
            if (actionId != 3 && (event == null || event.getKeyCode() != 66)) {
               handled = false;
            } else {
               browser.showBookDetail(browser.searchQuery = j2.e_2.a0(input.getText().toString()).toString(), true);
               handled = true;
            }

            return handled;
         }
         case 1: {
            MusicLibraryView library = (MusicLibraryView) this.owner;
            Intrinsics.e("this$0", library);
            EditText input = this.input;
            Intrinsics.e("$this_apply", input);
            boolean handled = false;
            if (actionId == 3) {
               ViewUtils.hideKeyboard(library.activity, input);
               Editable text = input.getText();
               String raw;
               String query;
               // A null Editable gives a null query, which the length test below treats as empty.
               if (text != null && (raw = text.toString()) != null) {
                  query = j2.e_2.a0(raw).toString();
               } else {
                  query = null;
               }

               // Queries shorter than two characters still count as handled but leave focus in the
               // field; for example "a" keeps focus, while "ab" moves it to the first track row.
               if ((query == null ? "" : query).length() >= 2) {
                  ViewGroup column = library.trackColumn;
                  // When trackColumn has not been set, this throws instead of returning.
                  if (column == null) {
                     Intrinsics.h("trackColumn");
                     throw null;
                  }

                  View firstChild = column.getChildAt(0);
                  if (firstChild != null) {
                     firstChild.requestFocus();
                  }
               }

               handled = true;
            }

            return handled;
         }
         default: {
            RadioPanel panel = (RadioPanel) this.owner;
            EditText input = this.input;
            boolean handled;
            if (actionId == 3) {
               Editable text = input.getText();
               String query;
               if (text != null) {
                  query = text.toString();
               } else {
                  query = null;
               }

               // Unlike the other branches, this one passes the raw text to search without
               // processing it, and hides the keyboard only after search returns.
               panel.search(query == null ? "" : query);
               ViewUtils.hideKeyboard(panel.activity, input);
               handled = true;
            } else {
               handled = false;
            }

            return handled;
         }
      }
   }
}
