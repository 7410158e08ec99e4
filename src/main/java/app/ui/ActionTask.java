/*
 * Runs one of many MainActivity screen actions from a single callable. The constructor stores
 * kind, and d() switches on it, casts the inherited receiver to MainActivity and runs that branch,
 * returning the same kotlin.Unit value on every path that does not throw. Most kinds are a single
 * MainActivity call, and many share a target, such as the thirteen kinds that call
 * showHomeScreen(false). The longer branches either reset the activity's key handler and back
 * action, clear the player and swap the content, or build a centred PopupWindow dialog from views
 * made on the spot. Kinds 18, 26 and the default check the stored token first and build the gate
 * view when it is missing.
 */
package app.ui;

import app.emoji.ViewHelpers;
import app.prefs.LocalStore;
import app.ui2.ViewUtils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.renmetor.tv.MainActivity;

import java.util.ArrayList;

public final class ActionTask extends c2.f_2 implements b2.a_2 {
    /**
     * Fixed at construction and read only by the switch in d(); values 0 to 28 have branches, and
     * any other value, negatives included, runs the default branch.
     */
    public final int kind;

    /**
     * All arguments except kind go unchanged to the c2.f_2 superclass constructor; only kind is
     * kept in this class.
     */
    public ActionTask(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    /**
     * Every branch casts receiver to MainActivity, so a receiver of any other type fails with
     * ClassCastException the first time d() runs, whatever the kind.
     */
    @Override
    public final Object d() {
        // Only kind 27 sets and reads narrow: 1 when the screen is under 700dp wide, 0 otherwise.
        int narrow;
        kotlin.Unit unit = N1.h_2.a;
        Object receiver = this.l;
        switch (this.kind) {
            case 0:
                ((MainActivity) receiver).showPodcastBrowser(null);
                return unit;
            case 1:
                ((MainActivity) receiver).showPlayer3(null, false);
                return unit;
            case 2:
                MainActivity.showHome2((MainActivity) receiver);
                return unit;
            // Kinds 3 to 10, 19, 22, 24, 25 and 28 all make this same showHomeScreen(false) call,
            // so changing one of them means giving it its own branch.
            case 3:
                ((MainActivity) receiver).showHomeScreen(false);
                return unit;
            case 4:
                ((MainActivity) receiver).showHomeScreen(false);
                return unit;
            case 5:
                ((MainActivity) receiver).showHomeScreen(false);
                return unit;
            case 6:
                ((MainActivity) receiver).showHomeScreen(false);
                return unit;
            case 7:
                ((MainActivity) receiver).showHomeScreen(false);
                return unit;
            case 8:
                ((MainActivity) receiver).showHomeScreen(false);
                return unit;
            case 9:
                ((MainActivity) receiver).showHomeScreen(false);
                return unit;
            case 10:
                ((MainActivity) receiver).showHomeScreen(false);
                return unit;
            // Kinds 11 and 12 share showLiveChannels, and kinds 13, 14 and 17 share
            // showConfirmDialog.
            case 11:
                MainActivity.showLiveChannels((MainActivity) receiver);
                return unit;
            case 12:
                MainActivity.showLiveChannels((MainActivity) receiver);
                return unit;
            case 13:
                MainActivity.showConfirmDialog((MainActivity) receiver);
                return unit;
            case 14:
                MainActivity.showConfirmDialog((MainActivity) receiver);
                return unit;
            case 15:
                // The old key handler and back action are dropped before clearPlayer and the
                // content swap, and startPlayback runs last, after the loading layout is already
                // the activity's content.
                MainActivity mainActivity = (MainActivity) receiver;
                mainActivity.keyEventHandler = null;
                mainActivity.backAction = UnitAction.emptyAction2;
                mainActivity.clearPlayer();
                mainActivity.setContentView(MainActivity.createLoadingLayout(mainActivity, false, 5));
                mainActivity.startPlayback(false);
                return unit;
            case 16:
                // Same steps as kind 21: reset the handlers, clear the player, then show home.
                MainActivity mainActivity1 = (MainActivity) receiver;
                mainActivity1.keyEventHandler = null;
                mainActivity1.backAction = UnitAction.emptyAction1;
                mainActivity1.clearPlayer();
                mainActivity1.showHomeScreen(false);
                return unit;
            case 17:
                MainActivity.showConfirmDialog((MainActivity) receiver);
                return unit;
            case 18:
                // Only a null token counts as missing here; unlike kind 26 and the default branch,
                // there is no j2.e_2.O check, so any non-null token takes the loading path.
                MainActivity mainActivity2 = (MainActivity) receiver;
                LocalStore localStore = mainActivity2.store;
                if (localStore != null) {
                    String token = localStore.getToken();
                    if (token == null) {
                        mainActivity2.buildGateView();
                    } else {
                        mainActivity2.keyEventHandler = null;
                        // While the request below runs, back goes to a MainScreenActions built for
                        // showExitConfirmation instead of the previous screen's back action.
                        mainActivity2.backAction = new MainScreenActions(0, mainActivity2, MainActivity.class, "showExitConfirmation", "showExitConfirmation()V", 0, 1);
                        mainActivity2.clearPlayer();
                        mainActivity2.setContentView(MainActivity.createLoadingLayout(mainActivity2, false, 7));
                        // The token read above goes into the ApiTask handed to a.a_2.B, and this
                        // is the last step, after the loading layout is already shown.
                        a.a_2.B(null, new ApiTask(mainActivity2, token, 0), 31);
                    }
                } else {
                    // A null store never falls through: the branch ends in throw null even if the
                    // call before it returns. The same guard pattern recurs below wherever store
                    // or the send chip is read.
                    c2.h_2.h("store");
                    throw null;
                }
                return unit;
            case 19:
                ((MainActivity) receiver).showHomeScreen(false);
                return unit;
            case 20:
                MainActivity.onSplashDone((MainActivity) receiver);
                return unit;
            case 21:
                MainActivity mainActivity3 = (MainActivity) receiver;
                mainActivity3.keyEventHandler = null;
                mainActivity3.backAction = UnitAction.emptyAction1;
                mainActivity3.clearPlayer();
                mainActivity3.showHomeScreen(false);
                return unit;
            case 22:
                ((MainActivity) receiver).showHomeScreen(false);
                return unit;
            case 23:
                MainActivity.restoreSession((MainActivity) receiver);
                return unit;
            case 24:
                ((MainActivity) receiver).showHomeScreen(false);
                return unit;
            case 25:
                ((MainActivity) receiver).showHomeScreen(false);
                return unit;
            // With a usable token, this builds a modal card with a cancel chip and a send chip
            // over the whole window. The popup is created focusable, so D-pad keys go to its chips
            // and not to the activity behind it.
            case 26:
                MainActivity mainActivity4 = (MainActivity) receiver;
                LocalStore localStore2 = mainActivity4.store;
                if (localStore2 == null) {
                    c2.h_2.h("store");
                    throw null;
                }
                String sessionToken = localStore2.getToken();
                // A token for which j2.e_2.O returns true is treated like null, so both cases lead
                // to the clearToken and gate-view path below.
                if (sessionToken == null || j2.e_2.O(sessionToken)) {
                    sessionToken = null;
                }
                if (sessionToken == null) {
                    LocalStore localStore3 = mainActivity4.store;
                    if (localStore3 == null) {
                        c2.h_2.h("store");
                        throw null;
                    }
                    // The stored token is cleared before the gate view is built, so a token
                    // rejected by the check above does not stay in the store.
                    localStore3.clearToken();
                    mainActivity4.buildGateView();
                } else {
                    // The card is a vertical column with 18dp padding on every side, and its
                    // background comes from createGradientDrawable with two near-black colours.
                    LinearLayout createOrientedLayout = ViewHelpers.createOrientedLayout(mainActivity4, 1);
                    createOrientedLayout.setPadding(ViewUtils.dpToPx(18, mainActivity4), ViewUtils.dpToPx(18, mainActivity4), ViewUtils.dpToPx(18, mainActivity4), ViewUtils.dpToPx(18, mainActivity4));
                    createOrientedLayout.setBackground(ViewUtils.createGradientDrawable(new int[]{Color.rgb(9, 9, 11), Color.rgb(2, 2, 3)}, ViewUtils.dpToPx(16, mainActivity4), Color.argb(68, 255, 255, 255), 1));
                    // Three text rows share a 330dp width: a white 18sp title, a 12sp grey
                    // subtitle capped at two lines, and an 11sp reddish status line.
                    TextView textView = new TextView(mainActivity4);
                    textView.setText(mainActivity4.getString(2131624160));
                    textView.setTextSize(18.0f);
                    textView.setTypeface(ViewUtils.getAppTypeface(mainActivity4, true));
                    textView.setGravity(17);
                    textView.setTextColor(-1);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewUtils.dpToPx(330, mainActivity4), -2);
                    ViewUtils.applyMargins(layoutParams, 0, 0, 0, ViewUtils.dpToPx(8, mainActivity4), 7);
                    createOrientedLayout.addView(textView, layoutParams);
                    TextView textView2 = new TextView(mainActivity4);
                    textView2.setText(mainActivity4.getString(2131624355));
                    textView2.setTextSize(12.0f);
                    textView2.setTypeface(ViewUtils.getAppTypeface(mainActivity4, true));
                    textView2.setGravity(17);
                    textView2.setTextColor(Color.rgb(168, 179, 198));
                    textView2.setMaxLines(2);
                    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewUtils.dpToPx(330, mainActivity4), -2);
                    ViewUtils.applyMargins(layoutParams2, 0, 0, 0, ViewUtils.dpToPx(14, mainActivity4), 7);
                    createOrientedLayout.addView(textView2, layoutParams2);
                    TextView textView3 = new TextView(mainActivity4);
                    textView3.setTextSize(11.0f);
                    textView3.setTypeface(ViewUtils.getAppTypeface(mainActivity4, true));
                    textView3.setGravity(17);
                    textView3.setTextColor(Color.rgb(255, 104, 122));
                    // The status line starts GONE (8), so it takes no space. Within this branch,
                    // the only code given a reference to it is the ParentalResetTask attached to
                    // the send chip.
                    textView3.setVisibility(8);
                    LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewUtils.dpToPx(330, mainActivity4), -2);
                    ViewUtils.applyMargins(layoutParams3, 0, 0, 0, ViewUtils.dpToPx(14, mainActivity4), 7);
                    createOrientedLayout.addView(textView3, layoutParams3);
                    // The FrameLayout fills the popup (-1 by -1) as a dimmed backdrop, coloured by
                    // overlayColor with 166 and the active profile's kids flag.
                    FrameLayout frameLayout = new FrameLayout(mainActivity4);
                    LocalStore localStore4 = mainActivity4.store;
                    if (localStore4 == null) {
                        c2.h_2.h("store");
                        throw null;
                    }
                    frameLayout.setBackgroundColor(ViewUtils.overlayColor(166, localStore4.isActiveProfileKids()));
                    frameLayout.setFocusable(true);
                    frameLayout.setClickable(true);
                    PopupWindow popupWindow = new PopupWindow(frameLayout, -1, -1, true);
                    popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setElevation(ViewUtils.dpToPx(12, mainActivity4));
                    // The holder is made before the send chip because the chip's click task,
                    // ParentalResetTask, is built with the holder in the same expression. The chip
                    // is stored in holder.l only once createChipView returns, and the key listener
                    // and the focus runnable below reach it through the same holder.
                    c2.n_2 sendHolder = new c2.n_2(false);
                    String string = mainActivity4.getString(2131624518);
                    c2.h_2.d("getString(...)", string);
                    sendHolder.l = MainActivity.createChipView(mainActivity4, string, true, new ParentalResetTask(sendHolder, textView3, mainActivity4, sessionToken, popupWindow));
                    String string2 = mainActivity4.getString(2131624031);
                    c2.h_2.d("getString(...)", string2);
                    // Cancel only dismisses the popup through PopupDismissTask. It is added first
                    // to the centred horizontal row, the send chip follows with 16dp extra
                    // spacing, and both chips are 132dp by 38dp.
                    TextView cancelView = MainActivity.createChipView(mainActivity4, string2, false, new PopupDismissTask(popupWindow, 0));
                    ViewGroup createGravityLayout = ViewHelpers.createGravityLayout(mainActivity4, 0, 17);
                    createGravityLayout.addView(cancelView, new LinearLayout.LayoutParams(ViewUtils.dpToPx(132, mainActivity4), ViewUtils.dpToPx(38, mainActivity4)));
                    Object sendView = sendHolder.l;
                    // holder.l was just assigned, so this check and the two like it only throw if
                    // createChipView returned null.
                    if (sendView == null) {
                        c2.h_2.h("send");
                        throw null;
                    }
                    TextView textView4 = (TextView) sendView;
                    LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(ViewUtils.dpToPx(132, mainActivity4), ViewUtils.dpToPx(38, mainActivity4));
                    ViewUtils.applyMargins(layoutParams4, ViewUtils.dpToPx(16, mainActivity4), 0, 0, 0, 14);
                    createGravityLayout.addView(textView4, layoutParams4);
                    createOrientedLayout.addView(createGravityLayout, new LinearLayout.LayoutParams(-1, -2));
                    // Each chip's key listener is built with the other chip: cancel's listener
                    // reaches send through the holder, while send's listener is given the cancel
                    // view directly.
                    cancelView.setOnKeyListener(new ViewKeyHandler2(0, sendHolder));
                    Object sendView2 = sendHolder.l;
                    if (sendView2 == null) {
                        c2.h_2.h("send");
                        throw null;
                    }
                    ((TextView) sendView2).setOnKeyListener(new TextViewKeyListener(cancelView, 0));
                    frameLayout.addView(createOrientedLayout, new FrameLayout.LayoutParams(-2, -2, 17));
                    // A tap on the dimmed backdrop dismisses the popup. The card's empty click
                    // listener consumes taps on the card, so they never reach the backdrop.
                    frameLayout.setOnClickListener(new PopupDismissListener(popupWindow, 4));
                    createOrientedLayout.setOnClickListener(new EmptyClickListener());
                    // The popup is centred (gravity 17) over the decor view. Focus on send is
                    // requested by a posted runnable, which runs after this show call returns.
                    popupWindow.showAtLocation(mainActivity4.getWindow().getDecorView(), 17, 0, 0);
                    Object sendView3 = sendHolder.l;
                    if (sendView3 == null) {
                        c2.h_2.h("send");
                        throw null;
                    }
                    ((TextView) sendView3).post(new FocusRunnable3(sendHolder, 0));
                }
                return unit;
            case 27:
                // The language picker needs a token; when getToken returns null, nothing is shown
                // and the branch just returns unit.
                MainActivity mainActivity5 = (MainActivity) receiver;
                LocalStore localStore5 = mainActivity5.store;
                if (localStore5 == null) {
                    c2.h_2.h("store");
                    throw null;
                }
                String token = localStore5.getToken();
                if (token != null) {
                    // Sizes follow screen width. For example, a 640dp-wide screen is narrow and
                    // gets a 15sp title with 204dp by 36dp rows labelled at 12sp, while a 960dp
                    // screen gets 17sp with 226dp by 40dp rows at 13sp.
                    if (mainActivity5.getResources().getConfiguration().screenWidthDp < 700) {
                        narrow = 1;
                    } else {
                        narrow = 0;
                    }
                    int dpToPx = ViewUtils.dpToPx(narrow != 0 ? 204 : 226, mainActivity5);
                    LinearLayout linearLayout = new LinearLayout(mainActivity5);
                    linearLayout.setOrientation(1);
                    // The card is clickable, so taps on it are consumed and do not reach the
                    // backdrop's dismiss listener.
                    linearLayout.setClickable(true);
                    linearLayout.setPadding(ViewUtils.dpToPx(12, mainActivity5), ViewUtils.dpToPx(14, mainActivity5), ViewUtils.dpToPx(12, mainActivity5), ViewUtils.dpToPx(14, mainActivity5));
                    linearLayout.setBackground(MainActivity.activityGradientBackground(mainActivity5, ViewUtils.dpToPx(14, mainActivity5)));
                    TextView textView5 = new TextView(mainActivity5);
                    textView5.setText(mainActivity5.getString(2131624192));
                    textView5.setTextSize(narrow != 0 ? 15.0f : 17.0f);
                    textView5.setTypeface(ViewUtils.getAppTypeface(mainActivity5, true));
                    textView5.setTextColor(-1);
                    textView5.setGravity(17);
                    textView5.setIncludeFontPadding(false);
                    LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(dpToPx, -2);
                    ViewUtils.applyMargins(layoutParams5, 0, 0, 0, ViewUtils.dpToPx(12, mainActivity5), 7);
                    linearLayout.addView(textView5, layoutParams5);
                    FrameLayout frameLayout2 = new FrameLayout(mainActivity5);
                    LocalStore localStore6 = mainActivity5.store;
                    if (localStore6 == null) {
                        c2.h_2.h("store");
                        throw null;
                    }
                    frameLayout2.setBackgroundColor(ViewUtils.overlayColor(166, localStore6.isActiveProfileKids()));
                    frameLayout2.setFocusable(true);
                    frameLayout2.setClickable(true);
                    frameLayout2.addView(linearLayout, new FrameLayout.LayoutParams(-2, -2, 17));
                    PopupWindow popupWindow2 = new PopupWindow(frameLayout2, -1, -1, true);
                    popupWindow2.setBackgroundDrawable(new ColorDrawable(0));
                    popupWindow2.setOutsideTouchable(true);
                    popupWindow2.setElevation(ViewUtils.dpToPx(12, mainActivity5));
                    frameLayout2.setOnClickListener(new PopupDismissListener(popupWindow2, 7));
                    // Each entry pairs a language code, read back as k, with a label from
                    // resources, read back as l. The codes fr, en and ar are what is compared with
                    // the stored app language and passed to LanguageClickAction.
                    Iterable languages = O1.l_2.B(new N1.b_2[]{new N1.b_2("fr", mainActivity5.getString(2131624163)), new N1.b_2("en", mainActivity5.getString(2131624129)), new N1.b_2("ar", mainActivity5.getString(2131623975))});
                    ArrayList arrayList = new ArrayList();
                    for (Object item : (Iterable) languages) {
                        N1.b_2 entry = (N1.b_2) item;
                        String code = (String) entry.k;
                        String label = (String) entry.l;
                        LocalStore localStore7 = mainActivity5.store;
                        if (localStore7 == null) {
                            c2.h_2.h("store");
                            throw null;
                        }
                        // A row is selected when c2.h_2.a returns true for its code and
                        // store.getAppLanguage(). A selected row gets a trailing check mark and
                        // the selected panel background.
                        boolean selected = c2.h_2.a(code, localStore7.getAppLanguage());
                        TextView textView6 = new TextView(mainActivity5);
                        if (selected) {
                            label = ViewHelpers.concat(label, "  ✓");
                        }
                        textView6.setText(label);
                        textView6.setTextSize(narrow != 0 ? 12.0f : 13.0f);
                        textView6.setTypeface(ViewUtils.getAppTypeface(mainActivity5, true));
                        textView6.setGravity(17);
                        textView6.setTextColor(-1);
                        textView6.setFocusable(true);
                        textView6.setClickable(true);
                        textView6.setBackground(mainActivity5.panelBackground(selected, false));
                        // FocusBackgroundListener2 is told whether this row is the selected one,
                        // so focus changes can restyle it with that state in mind.
                        textView6.setOnFocusChangeListener(new FocusBackgroundListener2(mainActivity5, selected, 0));
                        // The click action gets the popup, the selected flag, this row's language
                        // code and the token read at the start of the branch.
                        textView6.setOnClickListener(new LanguageClickAction(popupWindow2, selected, mainActivity5, code, token));
                        // Besides being added to the card, each row is kept in arrayList, which
                        // the posted FocusRunnable2 receives after the popup is shown.
                        arrayList.add(textView6);
                        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(dpToPx, ViewUtils.dpToPx(narrow != 0 ? 36 : 40, mainActivity5));
                        ViewUtils.applyMargins(layoutParams6, 0, 0, 0, ViewUtils.dpToPx(8, mainActivity5), 7);
                        linearLayout.addView(textView6, layoutParams6);
                    }
                    popupWindow2.showAtLocation(mainActivity5.getWindow().getDecorView(), 17, 0, 0);
                    frameLayout2.post(new FocusRunnable2(1, arrayList));
                }
                return unit;
            case 28:
                ((MainActivity) receiver).showHomeScreen(false);
                return unit;
            default:
                // A usable token shows a short toast (length 0) and starts a BackgroundTask with
                // the token and getVersionCode(). A null token, or one for which j2.e_2.O returns
                // true, builds the gate view instead.
                MainActivity mainActivity6 = (MainActivity) receiver;
                LocalStore localStore8 = mainActivity6.store;
                if (localStore8 != null) {
                    String token2 = localStore8.getToken();
                    if (token2 == null || j2.e_2.O(token2)) {
                        token2 = null;
                    }
                    if (token2 != null) {
                        Toast.makeText(mainActivity6, mainActivity6.getString(2131624058), 0).show();
                        a.a_2.B(null, new BackgroundTask(mainActivity6, token2, mainActivity6.getVersionCode(), 0), 31);
                    } else {
                        mainActivity6.buildGateView();
                    }
                } else {
                    c2.h_2.h("store");
                    throw null;
                }
                return unit;
        }
    }
}
