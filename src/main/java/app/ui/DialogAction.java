/*
 * Runs one of several no-argument UI actions chosen by the fixed kind value, and every branch
 * returns Unit.INSTANCE. The object read from the inherited l field is cast to the type each
 * branch needs: a MainActivity for kinds 0 to 11, a MatchScreen for 12, and a RadioPanel for 13,
 * 14 and every other value. Kinds 0 and 4 build full-screen PopupWindow forms, and kind 1 builds
 * an AlertDialog. Those three branches create their callbacks before the buttons or dialog they
 * must reach exist, so they pass c2.n_2 holders whose l field is filled in afterwards. The
 * branches that need a session read the activity's store again before each use and fall back to
 * buildGateView or return early when no token is stored.
 */
package app.ui;

import app.ui2.RadioPanel;
import app.ui2.BackgroundTaskLambda;
import app.ui2.MatchScreen;
import app.ui2.ViewUtils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import app.emoji.ViewHelpers;
import app.prefs.LocalStore;
import c2.Intrinsics;
import b2.Function0;
import kotlin.Unit;
import app.util.MathUtils;

import com.renmetor.tv.MainActivity;

/** Bound no-argument actions; {@code kind} selects which action runs on the receiver. */
public final class DialogAction extends c2.f_2 implements Function0 {
    /**
     * Set once by the constructor and read on each invoke. Values 0 to 13 have their own branches.
     * 14 and any other value, including negative ones, reach RadioPanel.loadFavorites.
     */
    public final int kind;

    /**
     * The first six arguments go to the superclass unchanged; only kind is kept here.
     */
    public DialogAction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Every branch returns this same Unit instance. The only other way out of invoke is an
        // exception.
        Unit unit = Unit.INSTANCE;
        // The field is read once, and each branch casts it to its own type. A receiver of the
        // wrong type for the chosen kind fails with ClassCastException at that cast.
        Object obj = this.l;
        switch (this.kind) {
            case 0:
                // Kind 0 shows an email form when a usable token exists and otherwise falls back
                // to the gate view.
                final MainActivity mainActivity = (MainActivity) obj;
                LocalStore localStore = mainActivity.store;
                // A null store stops execution here. If the helper call did not throw, the
                // following throw null would raise a NullPointerException, so the code below never
                // runs with a null store.
                if (localStore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("store");
                    throw null;
                }
                final String token = localStore.getToken();
                // The form is built only for a non-null token for which j2.e_2.O returns false. A
                // null token or one that fails that test goes to buildGateView at the end of this
                // case.
                if (token != null && (!j2.e_2.O(token))) {
                    LocalStore localStore2 = mainActivity.store;
                    if (localStore2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("store");
                        throw null;
                    }
                    // The stored account email is tested with the same j2.e_2.O call. The result
                    // picks one of two title strings and is also passed to the submit action.
                    final boolean hasEmail = !j2.e_2.O(localStore2.getAccountEmail());
                    LinearLayout createOrientedLayout = ViewHelpers.createOrientedLayout(mainActivity, 1);
                    createOrientedLayout.setPadding(ViewUtils.dpToPx(18, mainActivity), ViewUtils.dpToPx(18, mainActivity), ViewUtils.dpToPx(18, mainActivity), ViewUtils.dpToPx(18, mainActivity));
                    createOrientedLayout.setBackground(ViewUtils.createGradientDrawable(new int[]{Color.rgb(9, 9, 11), Color.rgb(2, 2, 3)}, ViewUtils.dpToPx(16, mainActivity), Color.argb(68, 255, 255, 255), 1));
                    TextView textView2 = new TextView(mainActivity);
                    textView2.setText(mainActivity.getString(hasEmail ? 2131624045 : 2131623957));
                    textView2.setTextSize(18.0f);
                    textView2.setTypeface(ViewUtils.getAppTypeface(mainActivity, true));
                    textView2.setGravity(17);
                    textView2.setTextColor(-1);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewUtils.dpToPx(340, mainActivity), -2);
                    ViewUtils.applyMargins(layoutParams, 0, 0, 0, ViewUtils.dpToPx(10, mainActivity), 7);
                    createOrientedLayout.addView(textView2, layoutParams);
                    final EditText editText = new EditText(mainActivity);
                    editText.setHint(mainActivity.getString(2131624460));
                    LocalStore localStore3 = mainActivity.store;
                    if (localStore3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("store");
                        throw null;
                    }
                    // The field starts with the stored email, so an existing address can be edited
                    // rather than typed again.
                    editText.setText(localStore3.getAccountEmail());
                    editText.setTextSize(15.0f);
                    editText.setTypeface(ViewUtils.getAppTypeface(mainActivity, true));
                    editText.setGravity(17);
                    editText.setTextColor(-1);
                    editText.setHintTextColor(Color.argb(145, 255, 255, 255));
                    editText.setInputType(32);
                    editText.setSingleLine(true);
                    editText.setBackground(ViewUtils.createGradientDrawable(new int[]{Color.argb(42, 255, 255, 255), Color.argb(18, 255, 255, 255)}, ViewUtils.dpToPx(999, mainActivity), Color.argb(75, 255, 255, 255), 1));
                    editText.setPadding(ViewUtils.dpToPx(14, mainActivity), 0, ViewUtils.dpToPx(14, mainActivity), 0);
                    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewUtils.dpToPx(280, mainActivity), ViewUtils.dpToPx(42, mainActivity));
                    ViewUtils.applyMargins(layoutParams2, 0, 0, 0, ViewUtils.dpToPx(12, mainActivity), 7);
                    layoutParams2.gravity = 1;
                    createOrientedLayout.addView(editText, layoutParams2);
                    final TextView textView3 = new TextView(mainActivity);
                    textView3.setTextSize(11.0f);
                    textView3.setTypeface(ViewUtils.getAppTypeface(mainActivity, true));
                    textView3.setGravity(17);
                    textView3.setTextColor(Color.rgb(255, 104, 122));
                    // The error label starts as View.GONE, so it takes no space in the card until
                    // some code makes it visible.
                    textView3.setVisibility(8);
                    LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewUtils.dpToPx(340, mainActivity), -2);
                    ViewUtils.applyMargins(layoutParams3, 0, 0, 0, ViewUtils.dpToPx(14, mainActivity), 7);
                    createOrientedLayout.addView(textView3, layoutParams3);
                    // The frame fills the popup and forms the dimmed backdrop. Its color comes
                    // from overlayColor with 166 and the kids-profile flag, so it can differ
                    // between profiles.
                    FrameLayout frameLayout = new FrameLayout(mainActivity);
                    LocalStore localStore4 = mainActivity.store;
                    if (localStore4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("store");
                        throw null;
                    }
                    frameLayout.setBackgroundColor(ViewUtils.overlayColor(166, localStore4.isActiveProfileKids()));
                    frameLayout.setFocusable(true);
                    frameLayout.setClickable(true);
                    // MATCH_PARENT in both directions makes the popup cover the whole window.
                    // Passing true makes it focusable, which the EditText needs in order to
                    // receive key and text input.
                    final PopupWindow popupWindow = new PopupWindow(frameLayout, -1, -1, true);
                    // A transparent background drawable is set together with outside-touch
                    // handling, so the frame's own color is the only visible backdrop.
                    popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setElevation(ViewUtils.dpToPx(12, mainActivity));
                    // The submit action is built before its button exists, so it receives this
                    // holder instead. The button is stored in the holder's l field at the next
                    // line, and the action can reach it through the holder later.
                    final c2.n_2 sendHolder = new c2.n_2(false);
                    String string = mainActivity.getString(2131624518);
                    Intrinsics.d("getString(...)", string);
                    // The submit action captures the input, the error label, the activity, the
                    // holder, the hasEmail flag, the token and the popup, which is everything it
                    // reads or changes on submit.
                    sendHolder.l = MainActivity.createPillButton(mainActivity, string, true, new EmailSubmitAction(editText, textView3, mainActivity, sendHolder, hasEmail, token, popupWindow, 0));
                    String string2 = mainActivity.getString(2131624031);
                    Intrinsics.d("getString(...)", string2);
                    // The cancel pill gets a PopupDismissTask built from this popup. The trailing
                    // int is passed through as given.
                    TextView createPillButton = MainActivity.createPillButton(mainActivity, string2, false, new PopupDismissTask(popupWindow, 4));
                    LinearLayout createGravityLayout = ViewHelpers.createGravityLayout(mainActivity, 0, 17);
                    createGravityLayout.addView(createPillButton, new LinearLayout.LayoutParams(ViewUtils.dpToPx(132, mainActivity), ViewUtils.dpToPx(38, mainActivity)));
                    // The holder is read back and null-checked before the cast. The holder was
                    // just filled, so the check passes on this path.
                    Object send = sendHolder.l;
                    if (send == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("send");
                        throw null;
                    }
                    TextView textView4 = (TextView) send;
                    LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(ViewUtils.dpToPx(132, mainActivity), ViewUtils.dpToPx(38, mainActivity));
                    // Only the send button gets a 16dp start margin, which separates it from the
                    // cancel button in the centered row.
                    ViewUtils.applyMargins(layoutParams4, ViewUtils.dpToPx(16, mainActivity), 0, 0, 0, 14);
                    createGravityLayout.addView(textView4, layoutParams4);
                    createOrientedLayout.addView(createGravityLayout, new LinearLayout.LayoutParams(-1, -2));
                    Object send2 = sendHolder.l;
                    if (send2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("send");
                        throw null;
                    }
                    // Wires focus handling between the input and the two pills. Both pills must
                    // already exist, which is why this runs only after the send holder has been
                    // filled.
                    MainActivity.linkInputFocus(editText, createPillButton, (TextView) send2);
                    // The card wraps its content and is centered inside the full-screen frame.
                    frameLayout.addView(createOrientedLayout, new FrameLayout.LayoutParams(-2, -2, 17));
                    // The listener on the frame receives taps on the backdrop outside the card.
                    frameLayout.setOnClickListener(new PopupDismissListener(popupWindow, 5));
                    // Any click listener makes the card clickable, so a tap on the card is
                    // consumed there and does not fall through to the frame's listener behind it.
                    createOrientedLayout.setOnClickListener(new EmptyClickListener());
                    // The popup is anchored to the activity's decor view with centered gravity and
                    // zero offsets.
                    popupWindow.showAtLocation(mainActivity.getWindow().getDecorView(), 17, 0, 0);
                    // Posting defers the focus work until after showAtLocation has attached the
                    // popup, because requesting focus on a view that is not yet shown would have
                    // no visible effect.
                    editText.post(new FocusRunnable(editText, mainActivity, 2));
                    return unit;
                }
                mainActivity.buildGateView();
                return unit;
            case 1:
                // Kind 1 builds a confirmation dialog for the signed-in session.
                final MainActivity mainActivity2 = (MainActivity) obj;
                Dialog currentDialog = mainActivity2.dialog;
                // If the dialog stored on the activity is still showing, nothing happens. Repeated
                // triggers therefore cannot stack a second dialog on top of the first.
                if (currentDialog != null && currentDialog.isShowing()) {
                    return unit;
                }
                LocalStore localStore5 = mainActivity2.store;
                if (localStore5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("store");
                    throw null;
                }
                String token2 = localStore5.getToken();
                // Only a null token leads to the gate view here. Any non-null token, including one
                // kind 0 would reject, proceeds to build the dialog.
                if (token2 == null) {
                    mainActivity2.buildGateView();
                    return unit;
                }
                LinearLayout createGravityLayout2 = ViewHelpers.createGravityLayout(mainActivity2, 1, 17);
                createGravityLayout2.setPadding(ViewUtils.dpToPx(24, mainActivity2), ViewUtils.dpToPx(22, mainActivity2), ViewUtils.dpToPx(24, mainActivity2), ViewUtils.dpToPx(22, mainActivity2));
                LocalStore localStore6 = mainActivity2.store;
                if (localStore6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("store");
                    throw null;
                }
                // Kids profiles get a three-stop gradient with a colored stroke, and other
                // profiles get a dark gradient ending in opaque black with a translucent white
                // stroke. The store is read again at the next step to pick the stroke.
                int[] gradientColors = localStore6.isActiveProfileKids() ? new int[]{Color.rgb(18, 17, 52), Color.rgb(48, 20, 67), Color.rgb(10, 42, 57)} : new int[]{Color.rgb(18, 19, 23), Color.rgb(6, 6, 8), -16777216};
                float cornerRadius = ViewUtils.dpToPx(22, mainActivity2);
                LocalStore localStore7 = mainActivity2.store;
                if (localStore7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("store");
                    throw null;
                }
                createGravityLayout2.setBackground(ViewUtils.createGradientDrawable(gradientColors, cornerRadius, localStore7.isActiveProfileKids() ? Color.rgb(211, 139, 231) : Color.argb(76, 255, 255, 255), 1));
                TextView textView5 = new TextView(mainActivity2);
                textView5.setText(mainActivity2.getString(2131624478));
                textView5.setTextSize(20.0f);
                textView5.setTextColor(-1);
                Typeface typeface = Typeface.DEFAULT_BOLD;
                textView5.setTypeface(typeface);
                textView5.setGravity(17);
                createGravityLayout2.addView(textView5);
                TextView textView6 = new TextView(mainActivity2);
                textView6.setText(mainActivity2.getString(2131624476));
                textView6.setTextSize(13.0f);
                textView6.setTextColor(Color.rgb(160, 169, 184));
                textView6.setTypeface(typeface);
                textView6.setGravity(17);
                // The body text is limited to five lines. This same view is passed to the confirm
                // action, which can change its content later.
                textView6.setMaxLines(5);
                LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(-1, -2);
                ViewUtils.applyMargins(layoutParams5, 0, ViewUtils.dpToPx(10, mainActivity2), 0, 0, 13);
                createGravityLayout2.addView(textView6, layoutParams5);
                LinearLayout linearLayout = new LinearLayout(mainActivity2);
                linearLayout.setOrientation(0);
                linearLayout.setGravity(17);
                LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(-1, -2);
                ViewUtils.applyMargins(layoutParams6, 0, ViewUtils.dpToPx(20, mainActivity2), 0, 0, 13);
                createGravityLayout2.addView(linearLayout, layoutParams6);
                // The dialog does not exist until the builder runs further down, so both buttons'
                // actions get this holder. It is filled where the dialog is created.
                final c2.n_2 dialogHolder = new c2.n_2(false);
                String string3 = mainActivity2.getString(2131624031);
                Intrinsics.d("getString(...)", string3);
                TextView createButton = mainActivity2.createButton(string3, new ScreenCloseAction(dialogHolder, 6));
                c2.n_2 confirmHolder = new c2.n_2(false);
                String string4 = mainActivity2.getString(2131624473);
                Intrinsics.d("getString(...)", string4);
                // The confirm action captures its own button holder, the body text view, the token
                // and the dialog holder. The button is put into confirmHolder right after this
                // call returns.
                TextView createButton2 = mainActivity2.createButton(string4, new DeleteHistoryAction(confirmHolder, textView6, mainActivity2, token2, dialogHolder));
                confirmHolder.l = createButton2;
                // Links focus between cancel and confirm; both must already exist.
                MainActivity.linkFocusPair(createButton, createButton2);
                LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(ViewUtils.dpToPx(120, mainActivity2), ViewUtils.dpToPx(42, mainActivity2));
                ViewUtils.applyMargins(layoutParams7, 0, 0, ViewUtils.dpToPx(12, mainActivity2), 0, 11);
                linearLayout.addView(createButton, layoutParams7);
                Object heldConfirm = confirmHolder.l;
                if (heldConfirm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("confirmButton");
                    throw null;
                }
                // The confirm button is read back from its holder and null-checked before being
                // added. It has no margin; the cancel button's end margin spaces the pair.
                linearLayout.addView((TextView) heldConfirm, new LinearLayout.LayoutParams(ViewUtils.dpToPx(120, mainActivity2), ViewUtils.dpToPx(42, mainActivity2)));
                AlertDialog create = new AlertDialog.Builder(mainActivity2).setView(createGravityLayout2).create();
                Intrinsics.d("create(...)", create);
                // The dialog is published to both the local holder, which the button actions read,
                // and the activity field, which the showing check at the start of this case reads.
                dialogHolder.l = create;
                mainActivity2.dialog = create;
                // Touches outside do not cancel the dialog, so it closes only through its own
                // buttons or other code.
                create.setCanceledOnTouchOutside(false);
                Object dialogRef = dialogHolder.l;
                if (dialogRef == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                ((AlertDialog) dialogRef).setOnDismissListener(new ActivityDismissListener(mainActivity2, 2));
                Object dialogRef2 = dialogHolder.l;
                if (dialogRef2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                ((AlertDialog) dialogRef2).setOnShowListener(new DialogShowListener(dialogHolder, mainActivity2, createButton, 2));
                Object dialogRef3 = dialogHolder.l;
                if (dialogRef3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                ((AlertDialog) dialogRef3).show();
                Object dialogRef4 = dialogHolder.l;
                if (dialogRef4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                // A null window leaves the default size. Otherwise the width is set to 430dp and
                // the height to WRAP_CONTENT, after show() has set up the window.
                Window window = ((AlertDialog) dialogRef4).getWindow();
                if (window == null) {
                    return unit;
                }
                window.setLayout(ViewUtils.dpToPx(430, mainActivity2), -2);
                return unit;
            case 2:
                // Kind 2 needs both a token and an active profile id before it starts background
                // work.
                MainActivity mainActivity3 = (MainActivity) obj;
                LocalStore localStore8 = mainActivity3.store;
                if (localStore8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("store");
                    throw null;
                }
                String token3 = localStore8.getToken();
                // A null token goes to the gate view, but a null profile id just returns and shows
                // nothing.
                if (token3 == null) {
                    mainActivity3.buildGateView();
                    return unit;
                }
                LocalStore localStore9 = mainActivity3.store;
                if (localStore9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("store");
                    throw null;
                }
                String activeProfileId = localStore9.getActiveProfileId();
                if (activeProfileId == null) {
                    return unit;
                }
                // A short toast appears before the background task starts, so the user gets
                // feedback at once, before any result arrives.
                Toast.makeText(mainActivity3, mainActivity3.getString(2131624521), 0).show();
                // The activity, token and profile id are handed to AccountActionTask, which
                // MathUtils.runAsync runs with a null first argument. This call returns without
                // waiting for the task.
                MathUtils.runAsync(null, new AccountActionTask(mainActivity3, token3, activeProfileId, 1), 31);
                return unit;
            case 3:
                // Kind 3 passes the receiver straight to the activity's static prompt-dialog
                // builder.
                MainActivity.showPromptDialog((MainActivity) obj);
                return unit;
            case 4:
                // Kind 4 builds a two-field form in the same popup style as kind 0, with the title
                // and subtitle text as separate views.
                final MainActivity mainActivity4 = (MainActivity) obj;
                LocalStore localStore10 = mainActivity4.store;
                if (localStore10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("store");
                    throw null;
                }
                String token4 = localStore10.getToken();
                // Unlike kind 0, a null token or one for which j2.e_2.O returns true makes this
                // case return without any UI, not even the gate view.
                if (token4 == null || j2.e_2.O(token4)) {
                    return unit;
                }
                LinearLayout createOrientedLayout2 = ViewHelpers.createOrientedLayout(mainActivity4, 1);
                createOrientedLayout2.setPadding(ViewUtils.dpToPx(18, mainActivity4), ViewUtils.dpToPx(18, mainActivity4), ViewUtils.dpToPx(18, mainActivity4), ViewUtils.dpToPx(18, mainActivity4));
                createOrientedLayout2.setBackground(ViewUtils.createGradientDrawable(new int[]{Color.rgb(9, 9, 11), Color.rgb(2, 2, 3)}, ViewUtils.dpToPx(16, mainActivity4), Color.argb(68, 255, 255, 255), 1));
                TextView textView7 = new TextView(mainActivity4);
                textView7.setText(mainActivity4.getString(2131624046));
                textView7.setTextSize(18.0f);
                textView7.setTypeface(ViewUtils.getAppTypeface(mainActivity4, true));
                textView7.setGravity(17);
                textView7.setTextColor(-1);
                LinearLayout.LayoutParams layoutParams8 = new LinearLayout.LayoutParams(ViewUtils.dpToPx(330, mainActivity4), -2);
                ViewUtils.applyMargins(layoutParams8, 0, 0, 0, ViewUtils.dpToPx(8, mainActivity4), 7);
                createOrientedLayout2.addView(textView7, layoutParams8);
                TextView textView8 = new TextView(mainActivity4);
                textView8.setText(mainActivity4.getString(2131624047));
                textView8.setTextSize(12.0f);
                textView8.setTypeface(ViewUtils.getAppTypeface(mainActivity4, true));
                textView8.setGravity(17);
                textView8.setTextColor(Color.rgb(168, 179, 198));
                LinearLayout.LayoutParams layoutParams9 = new LinearLayout.LayoutParams(ViewUtils.dpToPx(330, mainActivity4), -2);
                ViewUtils.applyMargins(layoutParams9, 0, 0, 0, ViewUtils.dpToPx(14, mainActivity4), 7);
                createOrientedLayout2.addView(textView8, layoutParams9);
                String string5 = mainActivity4.getString(2131624346);
                Intrinsics.d("getString(...)", string5);
                // Both fields come from createInputField with different hint strings. They get the
                // same 210dp by 40dp size and differ only in bottom margin, 10dp against 12dp.
                final EditText firstField = MainActivity.createInputField(mainActivity4, string5);
                String string6 = mainActivity4.getString(2131624317);
                Intrinsics.d("getString(...)", string6);
                final EditText secondField = MainActivity.createInputField(mainActivity4, string6);
                LinearLayout.LayoutParams layoutParams10 = new LinearLayout.LayoutParams(ViewUtils.dpToPx(210, mainActivity4), ViewUtils.dpToPx(40, mainActivity4));
                ViewUtils.applyMargins(layoutParams10, 0, 0, 0, ViewUtils.dpToPx(10, mainActivity4), 7);
                layoutParams10.gravity = 1;
                createOrientedLayout2.addView(firstField, layoutParams10);
                LinearLayout.LayoutParams layoutParams11 = new LinearLayout.LayoutParams(ViewUtils.dpToPx(210, mainActivity4), ViewUtils.dpToPx(40, mainActivity4));
                ViewUtils.applyMargins(layoutParams11, 0, 0, 0, ViewUtils.dpToPx(12, mainActivity4), 7);
                layoutParams11.gravity = 1;
                createOrientedLayout2.addView(secondField, layoutParams11);
                final TextView textView9 = new TextView(mainActivity4);
                textView9.setTextSize(11.0f);
                textView9.setTypeface(ViewUtils.getAppTypeface(mainActivity4, true));
                textView9.setTextColor(Color.rgb(255, 104, 122));
                textView9.setGravity(17);
                // The error label starts hidden (GONE), as in kind 0, and the confirm action
                // receives it.
                textView9.setVisibility(8);
                LinearLayout.LayoutParams layoutParams12 = new LinearLayout.LayoutParams(ViewUtils.dpToPx(330, mainActivity4), -2);
                ViewUtils.applyMargins(layoutParams12, 0, 0, 0, ViewUtils.dpToPx(14, mainActivity4), 7);
                createOrientedLayout2.addView(textView9, layoutParams12);
                FrameLayout frameLayout2 = new FrameLayout(mainActivity4);
                LocalStore localStore11 = mainActivity4.store;
                if (localStore11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("store");
                    throw null;
                }
                frameLayout2.setBackgroundColor(ViewUtils.overlayColor(166, localStore11.isActiveProfileKids()));
                frameLayout2.setFocusable(true);
                frameLayout2.setClickable(true);
                // A full-screen focusable popup, which the two EditTexts need in order to receive
                // input.
                final PopupWindow popupWindow2 = new PopupWindow(frameLayout2, -1, -1, true);
                popupWindow2.setBackgroundDrawable(new ColorDrawable(0));
                popupWindow2.setOutsideTouchable(true);
                popupWindow2.setElevation(ViewUtils.dpToPx(12, mainActivity4));
                LinearLayout linearLayout2 = new LinearLayout(mainActivity4);
                linearLayout2.setOrientation(0);
                linearLayout2.setGravity(17);
                String string7 = mainActivity4.getString(2131624031);
                Intrinsics.d("getString(...)", string7);
                View createButtonView = MainActivity.createButtonView(mainActivity4, string7, false, new PopupDismissTask(popupWindow2, 1));
                // The confirm action is built before its view exists and gets this holder. The
                // view returned by createButtonView is stored in it at once and read back through
                // l wherever the button is needed below.
                final c2.n_2 confirmViewHolder = new c2.n_2(false);
                String string8 = mainActivity4.getString(2131624075);
                Intrinsics.d("getString(...)", string8);
                // The confirm action receives the holder, both fields, the error label, the
                // activity, the token, the backdrop frame and the popup.
                confirmViewHolder.l = MainActivity.createButtonView(mainActivity4, string8, true, new DialogActionTask(confirmViewHolder, firstField, secondField, textView9, mainActivity4, token4, frameLayout2, popupWindow2));
                linearLayout2.addView(createButtonView, new LinearLayout.LayoutParams(ViewUtils.dpToPx(132, mainActivity4), ViewUtils.dpToPx(38, mainActivity4)));
                Object confirm = confirmViewHolder.l;
                if (confirm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("confirm");
                    throw null;
                }
                // The held confirm view is cast to TextView here and at the key-listener step.
                // createButtonView must therefore return a TextView for the confirm button, or
                // these casts throw.
                TextView textView10 = (TextView) confirm;
                LinearLayout.LayoutParams layoutParams13 = new LinearLayout.LayoutParams(ViewUtils.dpToPx(132, mainActivity4), ViewUtils.dpToPx(38, mainActivity4));
                ViewUtils.applyMargins(layoutParams13, ViewUtils.dpToPx(16, mainActivity4), 0, 0, 0, 14);
                linearLayout2.addView(textView10, layoutParams13);
                createOrientedLayout2.addView(linearLayout2, new LinearLayout.LayoutParams(-1, -2));
                frameLayout2.addView(createOrientedLayout2, new FrameLayout.LayoutParams(-2, -2, 17));
                // As in kind 0, the backdrop gets a listener built from the popup, and the card's
                // own listener keeps taps on the card from reaching it.
                frameLayout2.setOnClickListener(new PopupDismissListener(popupWindow2, 2));
                createOrientedLayout2.setOnClickListener(new EmptyClickListener());
                // The first field's editor action handler is given the second field. The second
                // field's handler is given the confirm holder, so each one receives the next stop
                // in the form.
                firstField.setOnEditorActionListener(new EditorActionHandler(mainActivity4, firstField, secondField, 0));
                secondField.setOnEditorActionListener(new EditorActionHandler(mainActivity4, secondField, confirmViewHolder, 1));
                // The cancel and confirm views each get a ViewKeyHandler that holds the other
                // button and the second field. The handlers are told apart by their leading 0 or
                // 1.
                createButtonView.setOnKeyListener(new ViewKeyHandler(0, confirmViewHolder, secondField));
                Object confirm2 = confirmViewHolder.l;
                if (confirm2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("confirm");
                    throw null;
                }
                ((TextView) confirm2).setOnKeyListener(new ViewKeyHandler(1, createButtonView, secondField));
                popupWindow2.showAtLocation(mainActivity4.getWindow().getDecorView(), 17, 0, 0);
                // Posting defers focusing the first field until after the popup has been shown.
                firstField.post(new FocusRunnable(firstField, mainActivity4, 1));
                return unit;
            case 5: {
                int flags = MainActivity.defaultFlags;
                ((MainActivity) obj).showHomeScreen(false);
                return unit;
            }
            case 6: {
                int flags = MainActivity.defaultFlags;
                ((MainActivity) obj).showHomeScreen(false);
                return unit;
            }
            case 7: {
                int flags = MainActivity.defaultFlags;
                ((MainActivity) obj).showHomeScreen(false);
                return unit;
            }
            case 8: {
                int flags = MainActivity.defaultFlags;
                ((MainActivity) obj).showHomeScreen(false);
                return unit;
            }
            case 9: {
                int flags = MainActivity.defaultFlags;
                ((MainActivity) obj).showHomeScreen(false);
                return unit;
            }
            case 10: {
                int flags = MainActivity.defaultFlags;
                ((MainActivity) obj).showHomeScreen(false);
                return unit;
            }
            case 11: {
                int flags = MainActivity.defaultFlags;
                ((MainActivity) obj).showHomeScreen(false);
                return unit;
            }
            case 12:
                MatchScreen matchScreen = (MatchScreen) obj;
                // The screen is destroyed first, and only then is d() called on its playerInfo.
                // Keep this order when changing either call.
                matchScreen.destroy();
                matchScreen.playerInfo.d();
                return unit;
            case 13:
                RadioPanel radioPanel = (RadioPanel) obj;
                // Each call raises the panel's generation by one before starting the task. The
                // task gets the value captured here, so for example a generation of 4 becomes 5
                // and the task holds 5, while a second call would set the field to 6 and start a
                // task holding 6. At Integer.MAX_VALUE the increment wraps to Integer.MIN_VALUE.
                int nextGeneration = radioPanel.generation + 1;
                radioPanel.generation = nextGeneration;
                // The task is started under the name "radio-countries" with the captured
                // generation, the value 3 and the panel, and this call returns at once.
                MathUtils.runAsync("radio-countries", new BackgroundTaskLambda(nextGeneration, 3, radioPanel), 23);
                return unit;
            case 14:
                // Kind 14 loads favorites through the panel's static method.
                RadioPanel.loadFavorites((RadioPanel) obj);
                return unit;
            default:
                // Any kind without its own branch also loads favorites, so an out-of-range value
                // still expects a RadioPanel receiver.
                RadioPanel.loadFavorites((RadioPanel) obj);
                return unit;
        }
    }
}
