/*
 * Runs one profile action on an ActivityHost for a given ProfileInfo, picked by the kind code
 * fixed at construction, and returns Unit. Some kinds open or edit the profile directly. Others
 * call the host's api on the calling thread and post only the result to the UI thread. Kinds 1 and
 * 5 re-enter this class with another kind: kind 1 passes a kind-0 task to promptPin, and kind 5
 * passes a kind-2 task to a_2.B. Any kind outside 0 to 6 builds and shows a delete-confirmation
 * dialog. In that dialog, the dialog itself and the confirm button are shared with their listeners
 * through two n_2 objects whose l field is filled after the listeners are created.
 */
package app.ui2;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import a.a_2;
import app.emoji.DispatchTask;
import app.emoji.ViewHelpers;
import app.model.ProfileInfo;
import app.ui.EmailSubmitAction;
import app.ui.ScreenCloseAction;
import b2.Function0;
import c2.Intrinsics;
import c2.Lambda;
import c2.n_2;
import com.renmetor.tv.MainActivity;
import j2.e_2;
import kotlin.Unit;

public final class AccountDeleteTask extends Lambda implements Function0 {
    /**
     * Selects the branch in invoke; 0 to 6 have their own case and every other value builds the
     * delete dialog.
     */
    public final /* synthetic */ int kind;
    public final /* synthetic */ ActivityHost host;
    public final /* synthetic */ ProfileInfo item;

    public /* synthetic */ AccountDeleteTask(ActivityHost activityHost, ProfileInfo profileInfo, int i) {
        super(0);
        this.kind = i;
        this.host = activityHost;
        this.item = profileInfo;
    }

    @Override // b2.Function0
    public final Object invoke() {
        ProfileInfo profile = this.item;
        ActivityHost host = this.host;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                host.openProfile(profile);
                return unit;
            case 1:
                host.getClass();
                // The profile opens at once when it is already the active one or when the active
                // profile is not a kids profile. Only a move away from an active kids profile asks
                // for a PIN first. Example: with kids profile "a" active, choosing "a" opens it,
                // while choosing "b" goes to promptPin with a kind-0 task that opens "b" when
                // invoked.
                if (profile.id.equals(host.store.getActiveProfileId()) || !host.store.isActiveProfileKids()) {
                    host.openProfile(profile);
                } else {
                    host.promptPin(new AccountDeleteTask(host, profile, 0));
                }
                return unit;
            case 2:
                // requestPinReset runs on whichever thread invokes this task; only the handling of
                // its return value, by DispatchTask with code 21, is posted to the UI thread.
                host.activity.runOnUiThread(new DispatchTask(host.api.requestPinReset(host.token, profile.id), host, profile, 21));
                return unit;
            case 3:
                // Same pattern as the PIN reset: selectProfile, with null as its third argument,
                // runs here, and ProfileResultRunnable with code 3 handles the result on the UI
                // thread.
                host.activity.runOnUiThread(new ProfileResultRunnable(host, host.api.selectProfile(host.token, profile.id, null), 3));
                return unit;
            case 4:
                // Cases 4 and 6 differ only in the boolean passed to editProfile.
                ActivityHost.editProfile(host, profile, false);
                return unit;
            case 5:
                // Acts only when e_2.O returns false for the stored account email and
                // account_email_verified is true in storage. A missing flag reads as false, so
                // nothing happens until it has been written. The short toast appears before the
                // kind-2 task is handed to a_2.B.
                if (!e_2.O(host.store.getAccountEmail()) && ((SharedPreferences) host.store.storage).getBoolean("account_email_verified", false)) {
                    Toast.makeText(host.activity, host.activity.getString(2131624521), 0).show();
                    // runs the pin reset request (case 2) off the UI thread
                    a_2.B(null, new AccountDeleteTask(host, profile, 2), 31);
                }
                return unit;
            case 6:
                ActivityHost.editProfile(host, profile, true);
                return unit;
            default:
                // The whole dialog is built in code; when ViewUtils.isSmallScreen reports a small
                // screen, paddings, text sizes and control heights take their smaller values.
                ActivityHost activityHost = this.host;
                MainActivity activity = activityHost.activity;
                boolean is_small_screen = ViewUtils.isSmallScreen(activity);
                // m2 becomes the PIN field width, m22 the cancel button width and m23 the confirm
                // button width.
                int m2 = activityHost.dp(196);
                int m22 = is_small_screen ? activityHost.dp(104) : 108;
                int m23 = is_small_screen ? activityHost.dp(112) : 118;
                LinearLayout linearLayout = ViewHelpers.createOrientedLayout(activity, 1);
                // Padding is 16 on every side for small screens, otherwise 24 left and right and
                // 22 top and bottom.
                linearLayout.setPadding(ViewUtils.dpToPx(is_small_screen ? 16 : 24, activity), ViewUtils.dpToPx(is_small_screen ? 16 : 22, activity), ViewUtils.dpToPx(is_small_screen ? 16 : 24, activity), ViewUtils.dpToPx(is_small_screen ? 16 : 22, activity));
                linearLayout.setBackground(ViewUtils.createGradientDrawable(new int[]{-16777216, -16777216}, ViewUtils.dpToPx(18, activity), Color.argb(70, 255, 255, 255), 1));
                ProfileInfo profileInfo = this.item;
                Object[] args = {profileInfo.name};
                String delete_account_with_name = activity.getString(2131624108, args);
                Intrinsics.d("getString(...)", delete_account_with_name);
                TextView createTextView = ViewUtils.createTextView(activity, delete_account_with_name, is_small_screen ? 16.0f : 18.0f, -1, true, 17);
                createTextView.setIncludeFontPadding(false);
                // Two lines at most, so a long profile name in the title cannot push the rest of
                // the dialog down indefinitely.
                createTextView.setMaxLines(2);
                linearLayout.addView(createTextView);
                String delete_account_message = activity.getString(2131623946);
                Intrinsics.d("getString(...)", delete_account_message);
                TextView createTextView2 = ViewUtils.createTextView(activity, delete_account_message, 12.0f, Color.rgb(168, 179, 198), true, 17);
                createTextView2.setIncludeFontPadding(false);
                LinearLayout.LayoutParams layoutParamsMatchWrap = new LinearLayout.LayoutParams(-1, -2);
                ViewUtils.applyMargins(layoutParamsMatchWrap, 0, ViewUtils.dpToPx(10, activity), 0, ViewUtils.dpToPx(18, activity), 5);
                linearLayout.addView(createTextView2, layoutParamsMatchWrap);
                // A kids profile gets a PIN field even without its own PIN. This flag also decides
                // whether the field joins the focus chain and Enter handling, and it is passed on
                // to both EmailSubmitAction and DialogShowListener3.
                boolean has_pin_input = profileInfo.hasPin || profileInfo.isKids;
                int pin_hint = profileInfo.isKids ? 2131624356 : 2131624100;
                String string = activity.getString(pin_hint); Intrinsics.checkNotNull(string);
                EditText createInput = activityHost.createInput(string);
                // The field is always created, because EmailSubmitAction and DialogShowListener3
                // take it. It is only shown (0, VISIBLE) and added to the layout when a PIN is
                // needed, and otherwise stays GONE (8).
                createInput.setVisibility(has_pin_input ? 0 : 8);
                if (has_pin_input) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewUtils.dpToPx(m2, activity), ViewUtils.dpToPx(is_small_screen ? 42 : 44, activity));
                    ViewUtils.applyMargins(layoutParams, 0, 0, 0, ViewUtils.dpToPx(12, activity), 7);
                    layoutParams.gravity = 1;
                    linearLayout.addView(createInput, layoutParams);
                }
                int i6 = Color.rgb(255, 91, 107);
                // Error line that starts empty and GONE, so its 26-unit height takes no space
                // until it is made visible. EmailSubmitAction receives it.
                TextView createTextView3 = ViewUtils.createTextView(activity, "", 12.0f, i6, true, 17);
                createTextView3.setVisibility(8);
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, ViewUtils.dpToPx(26, activity));
                ViewUtils.applyMargins(layoutParams2, 0, 0, 0, ViewUtils.dpToPx(8, activity), 7);
                linearLayout.addView(createTextView3, layoutParams2);
                // Horizontal (0), centred (17) row holding the cancel and confirm buttons.
                LinearLayout linearLayout2 = new LinearLayout(activity);
                linearLayout2.setOrientation(0);
                linearLayout2.setGravity(17);
                LinearLayout.LayoutParams layoutParamsMatchWrap2 = new LinearLayout.LayoutParams(-1, -2);
                ViewUtils.applyMargins(layoutParamsMatchWrap2, 0, ViewUtils.dpToPx(is_small_screen ? 8 : 12, activity), 0, 0, 13);
                linearLayout.addView(linearLayout2, layoutParamsMatchWrap2);
                // Created empty because the cancel button's ScreenCloseAction needs it before the
                // dialog exists. Its l field receives the AlertDialog once that is built further
                // down.
                n_2 confirmDialogHolder = new n_2(false);
                String cancel = activity.getString(2131624011);
                Intrinsics.d("getString(...)", cancel);
                TextView createButton = activityHost.createButton(cancel, new ScreenCloseAction(confirmDialogHolder, 7));
                LinearLayout.LayoutParams buttons_params = new LinearLayout.LayoutParams(ViewUtils.dpToPx(m22, activity), ViewUtils.dpToPx(is_small_screen ? 36 : 38, activity));
                // The end margin of 8 or 14 is the only gap between cancel and confirm.
                ViewUtils.applyMargins(buttons_params, 0, 0, ViewUtils.dpToPx(is_small_screen ? 8 : 14, activity), 0, 11);
                linearLayout2.addView(createButton, buttons_params);
                // The confirm button's own action must reference this holder before the button
                // exists, so the button is stored into l right after createButton returns.
                n_2 confirmDialogHolder2 = new n_2(false);
                String confirmDelete = activity.getString(2131624106);
                Intrinsics.d("getString(...)", confirmDelete);
                // The confirm action gets everything it needs to check the PIN, report errors and
                // close the dialog: input, error line, PIN flag, profile, host and both holders.
                TextView createButton2 = activityHost.createButton(confirmDelete, new EmailSubmitAction(createInput, createTextView3, has_pin_input, profileInfo, activityHost, confirmDialogHolder2, confirmDialogHolder));
                confirmDialogHolder2.l = createButton2;
                linearLayout2.addView(createButton2, new LinearLayout.LayoutParams(ViewUtils.dpToPx(m23, activity), ViewUtils.dpToPx(is_small_screen ? 36 : 38, activity)));
                Object obj = confirmDialogHolder2.l;
                // The button is read back through the holder and throws an uninitialized-property
                // error named deleteConfirm if l is null.
                if (obj == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("deleteConfirm");
                    throw null;
                }
                TextView textView = (TextView) obj;
                // Focus order is PIN field, cancel, confirm; passing null for the field leaves it
                // out when no PIN is needed.
                activityHost.linkFocus(has_pin_input ? createInput : null, createButton, textView);
                if (has_pin_input) {
                    Object obj2 = confirmDialogHolder2.l;
                    if (obj2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("deleteConfirm");
                        throw null;
                    }
                    // Pressing Enter in the PIN field is routed to the confirm button.
                    activityHost.linkEnter(createInput, null, (TextView) obj2);
                }
                AlertDialog alertDialogCreate = new AlertDialog.Builder(activity).setView(activityHost.wrapContent(linearLayout)).create();
                Intrinsics.d("create(...)", alertDialogCreate);
                confirmDialogHolder.l = alertDialogCreate;
                // Touches outside the dialog do not dismiss it, so it only closes through its
                // buttons or the back key.
                alertDialogCreate.setCanceledOnTouchOutside(false);
                Object obj3 = confirmDialogHolder.l;
                if (obj3 != null) {
                    ((AlertDialog) obj3).setOnShowListener(new DialogShowListener3(confirmDialogHolder, has_pin_input, createInput, activityHost, confirmDialogHolder2));
                    Object obj4 = confirmDialogHolder.l;
                    if (obj4 != null) {
                        ((AlertDialog) obj4).show();
                        Object obj5 = confirmDialogHolder.l;
                        if (obj5 != null) {
                            // setDialogHeight runs only after show(), with 326 as the requested
                            // height.
                            activityHost.setDialogHeight((AlertDialog) obj5, 326);
                            return unit;
                        }
                    }
                }
                // Reached only when the dialog holder's l is null at one of the three reads above.
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                throw null;
        }
    }
}
