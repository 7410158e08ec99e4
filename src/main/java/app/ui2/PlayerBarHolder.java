/*
 * Value holder grouping the seven views of a player bar: the bar layout, logo, title and detail
 * text, a LoadingDotsView, a button and a FrameLayout surface. equals, hashCode and toString all
 * cover the same seven fields in the same order. Two holders are equal when c2.h_2.a holds for
 * every pair of fields.
 */
package app.ui2;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class PlayerBarHolder {
    public final LinearLayout bar;
    public final ImageView logo;
    public final TextView title;
    public final TextView detail;
    public final LoadingDotsView equalizer;
    public final TextView button;
    public final FrameLayout surface;

    public PlayerBarHolder(LinearLayout linearLayout, ImageView imageView, TextView textView, TextView textView2, LoadingDotsView loadingDotsView, TextView textView3, FrameLayout frameLayout) {
        this.bar = linearLayout;
        this.logo = imageView;
        this.title = textView;
        this.detail = textView2;
        this.equalizer = loadingDotsView;
        this.button = textView3;
        this.surface = frameLayout;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerBarHolder)) {
            return false;
        }
        PlayerBarHolder playerBarHolder = (PlayerBarHolder) obj;
        return c2.h_2.a(this.bar, playerBarHolder.bar) && c2.h_2.a(this.logo, playerBarHolder.logo) && c2.h_2.a(this.title, playerBarHolder.title) && c2.h_2.a(this.detail, playerBarHolder.detail) && c2.h_2.a(this.equalizer, playerBarHolder.equalizer) && c2.h_2.a(this.button, playerBarHolder.button) && c2.h_2.a(this.surface, playerBarHolder.surface);
    }

    /**
     * The hash is the 31-multiplier chain with bar first: ((((((bar*31 + logo)*31 + title)*31 +
     * detail)*31 + equalizer)*31 + button)*31 + surface), wrapping on int overflow. Each field's
     * hashCode is called directly, so a null field throws NullPointerException here.
     */
    @Override
    public final int hashCode() {
        return this.surface.hashCode() + ((this.button.hashCode() + ((this.equalizer.hashCode() + ((this.detail.hashCode() + ((this.title.hashCode() + ((this.logo.hashCode() + (this.bar.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Each view appears through its own toString, in field order.
        return "PlayerBarHolder(bar=" + this.bar + ", logo=" + this.logo + ", title=" + this.title + ", detail=" + this.detail + ", equalizer=" + this.equalizer + ", button=" + this.button + ", surface=" + this.surface + ")";
    }
}
