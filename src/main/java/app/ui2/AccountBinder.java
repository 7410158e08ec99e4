/*
 * Fills an account panel from an AccountInfo. invoke first stores the record in nameRef.l. It then
 * writes the username, the expiration and the email into the text views held in titleRef.l,
 * subtitleRef.l and detailRef.l, and picks the button label held in buttonRef.l by testing the
 * email. Each view is skipped while its holder is empty, so the binder may run before the views
 * exist. Every string comes from the Activity behind host.context.
 */
package app.ui2;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import app.model.AccountInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AccountBinder extends Lambda implements Function1 {

    public final c2.n_2 nameRef;
    public final c2.n_2 titleRef;
    public final c2.n_2 subtitleRef;
    public final c2.n_2 detailRef;
    public final c2.n_2 buttonRef;
    public final SettingsViewBuilder host;

    public AccountBinder(c2.n_2 nameRef,
                        c2.n_2 titleRef,
                        c2.n_2 subtitleRef,
                        c2.n_2 detailRef,
                        c2.n_2 buttonRef,
                        SettingsViewBuilder host) {
        super(1);
        this.nameRef = nameRef;
        this.titleRef = titleRef;
        this.subtitleRef = subtitleRef;
        this.detailRef = detailRef;
        this.buttonRef = buttonRef;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj) {
        AccountInfo accountInfo = (AccountInfo) obj;

        // The record is stored before any view check, so it is kept even when no view has been
        // built yet.
        this.nameRef.l = accountInfo;

        TextView titleView = (TextView) this.titleRef.l;
        if (titleView != null) {
            // The first and second rows are the username and the expiration (SettingsViewBuilder).
            String expiration = accountInfo.username;
            // Both rows use the same fallback string when j2.e_2.O returns true for the value.
            if (j2.e_2.O(expiration)) {
                expiration = ((Activity) this.host.context).getString(2131624574);
            }
            titleView.setText(expiration);
        }

        TextView subtitleView = (TextView) this.subtitleRef.l;
        if (subtitleView != null) {
            String maxConnections = accountInfo.expiration;
            if (j2.e_2.O(maxConnections)) {
                maxConnections = ((Activity) this.host.context).getString(2131624574);
            }
            subtitleView.setText(maxConnections);
        }

        TextView detailView = (TextView) this.detailRef.l;
        // The email is read outside the detail check because the button label below depends on it
        // too.
        String email = accountInfo.email;
        if (detailView != null) {
            String detailText;
            if (j2.e_2.O(email)) {
                // An email for which j2.e_2.O is true shows a fixed resource string instead, a
                // different one from the fallback used by the first two rows.
                detailText = ((Activity) this.host.context).getString(2131624333);
            } else {
                detailText = email;
            }
            detailView.setText(detailText);
        }

        Button button = (Button) this.buttonRef.l;
        if (button != null) {
            // This is the same j2.e_2.O test as the detail row, so the button label always follows
            // whether that row shows the email or its fallback.
            button.setText(((Activity) this.host.context).getString(
                j2.e_2.O(email)
                    ? 2131623957
                    : 2131624045
            ));
        }

        return Unit.INSTANCE;
    }
}
