/*
 * Pairs a row's container layout with the TextView that shows its value. It compares, hashes and
 * prints rows by those two views, so two instances built from the same views are equal.
 */
package app.ui2;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class AccountRowView {

    public final LinearLayout root;

    public final TextView value;

    public AccountRowView(LinearLayout linearLayout, TextView textView) {
        this.root = linearLayout;
        this.value = textView;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountRowView)) {
            return false;
        }
        AccountRowView accountRowView = (AccountRowView) obj;
        return this.root.equals(accountRowView.root) && this.value.equals(accountRowView.value);
    }

    @Override
    public final int hashCode() {
        // Combines both hashes as root times 31 plus value, using the same fields equals compares,
        // so equal rows hash alike.
        return this.value.hashCode() + (this.root.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AccountRowView(root=" + this.root + ", value=" + this.value + ")";
    }
}
