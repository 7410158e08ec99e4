/*
 * Value holder for five views of a card row: accent, icon, title, meta and badge. Equality, hash
 * and string form are built from all five fields in declaration order, so two holders are equal
 * only when each pair of corresponding views matches under h_2.a.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import c2.h_2;

public final class CardViews {
    public final View accent;
    public final ImageView icon;
    public final TextView title;
    public final TextView meta;
    public final TextView badge;

    public CardViews(View view, ImageView imageView, TextView textView,
                     TextView textView2, TextView textView3) {
        this.accent = view;
        this.icon = imageView;
        this.title = textView;
        this.meta = textView2;
        this.badge = textView3;
    }

    /**
     * Compares fields in declaration order and returns false at the first pair h_2.a rejects.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CardViews)) {
            return false;
        }
        CardViews holder = (CardViews) other;
        View view2 = holder.accent;
        if (!h_2.a(this.accent, view2)) {
            return false;
        }
        if (!h_2.a(this.icon, holder.icon)) {
            return false;
        }
        if (!h_2.a(this.title, holder.title)) {
            return false;
        }
        if (!h_2.a(this.meta, holder.meta)) {
            return false;
        }
        return h_2.a(this.badge, holder.badge);
    }

    @Override
    public final int hashCode() {
        // Combines hashes as ((((accent*31+icon)*31+title)*31+meta)*31+badge). Every field must be
        // non-null here, since each one's hashCode is called directly.
        return this.badge.hashCode() +
                ((this.meta.hashCode() + ((this.title.hashCode() +
                        ((this.icon.hashCode() + (this.accent.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Holder(accent=" + this.accent + ", icon=" + this.icon + ", title=" + this.title + ", meta=" + this.meta + ", badge=" + this.badge + ")";
    }
}
