/*
 * Callback tasks that return N1.h_2.a, with kind choosing one of three jobs and the five loosely
 * typed fields reused differently by each kind. Kind 1 is the start of a parental-control reset.
 * It disables and fades the holder's button, shows a status message, and passes a kind 0 copy of
 * itself to a.a_2.B. Kind 0 sends the reset request for the email and passes the outcome to UiTask
 * through runOnUiThread. Every other kind finishes a search on a BrowseScreen: it clears the busy
 * state, records the query and opens the chosen item.
 */
package app.ui;

import app.model.AppModelManager;
import app.model.CatalogEpisode;
import app.model.CatalogItem;
import app.ui2.BrowseScreen;

import android.graphics.Color;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renmetor.tv.MainActivity;

import org.json.JSONObject;

public final class ParentalResetTask extends c2.i_2 implements b2.a_2 {
    public final int kind;
    /**
     * Holds a MainActivity for kinds 0 and 1 and a BrowseScreen for other kinds. Each branch casts
     * it as needed.
     */
    public final Object activity;
    /**
     * The account email for kinds 0 and 1. For other kinds it is the text added to the browse
     * screen's recent searches.
     */
    public final String email;
    /**
     * For kinds 0 and 1, the holder whose l field is the send button. For other kinds, the
     * CatalogItem to open.
     */
    public final Object holder;
    /**
     * The PopupWindow for kinds 0 and 1, or the CatalogEpisode for other kinds.
     */
    public final Object popup;
    public final View view;

    /**
     * Kind 1 constructor, which starts the reset flow. Here view is the label that shows status
     * text.
     */
    public ParentalResetTask(c2.n_2 holder, TextView view, MainActivity activity, String email, PopupWindow popup) {
        super(0);
        this.kind = 1;
        this.holder = holder;
        this.view = view;
        this.activity = activity;
        this.email = email;
        this.popup = popup;
    }

    public ParentalResetTask(Object obj, String str, Object obj2, Object obj3, View view, int i) {
        super(0);
        this.kind = i;
        this.activity = obj;
        this.email = str;
        this.holder = obj2;
        this.popup = obj3;
        this.view = view;
    }

    @Override
    public final Object d() {
        String str;
        String str2;
        switch (this.kind) {
            case 0:
                AppModelManager appModelManager = ((MainActivity) this.activity).callbacks;
                appModelManager.getClass();
                String str3 = this.email;
                // The request body is an empty JSONObject, and the email is passed as a separate
                // argument.
                Object executeRequest = appModelManager.executeRequest("/api/accounts/parental-control/reset/request/", "POST", str3, new JSONObject());
                // A non-Result.Failure result is treated as a JSONObject and reduced to one string. A Result.Failure
                // result is passed to UiTask unchanged.
                if (!(executeRequest instanceof kotlin.Result.Failure)) {
                    JSONObject jSONObject = (JSONObject) executeRequest;
                    String optString = jSONObject.optString("email");
                    // Fallback order for the message: the top-level email, then account.email,
                    // then detail. If j2.e_2.O is true for the top-level value, account.email is
                    // read instead, with "" used when there is no account object.
                    if (j2.e_2.O(optString)) {
                        JSONObject optJSONObject = jSONObject.optJSONObject("account");
                        if (optJSONObject != null) {
                            str2 = optJSONObject.optString("email");
                        } else {
                            str2 = null;
                        }
                        if (str2 != null) {
                            str = str2;
                        } else {
                            str = "";
                        }
                        optString = str;
                    }
                    // The same check applied to the account result switches to the detail field,
                    // so the detail text can still reach UiTask.
                    if (j2.e_2.O(optString)) {
                        optString = jSONObject.optString("detail");
                    }
                    executeRequest = optString;
                }
                TextView textView = (TextView) this.view;
                c2.n_2 confirmDialogHolder = (c2.n_2) this.holder;
                PopupWindow popupWindow = (PopupWindow) this.popup;
                MainActivity mainActivity = (MainActivity) this.activity;
                // UiTask receives either the unchanged Failure or the derived string, together
                // with the holder, popup, activity, email and label.
                mainActivity.runOnUiThread(new UiTask(confirmDialogHolder, executeRequest, popupWindow, mainActivity, str3, textView));
                return N1.h_2.a;
            case 1:
                c2.n_2 confirmDialogHolder2 = (c2.n_2) this.holder;
                Object textView2 = confirmDialogHolder2.l;
                if (textView2 != null) {
                    ((TextView) textView2).setEnabled(false);
                    Object textView3 = confirmDialogHolder2.l;
                    if (textView3 != null) {
                        ((TextView) textView3).setAlpha(0.55f);
                        int rgb = Color.rgb(168, 179, 198);
                        TextView textView4 = (TextView) this.view;
                        textView4.setTextColor(rgb);
                        textView4.setText(((MainActivity) this.activity).getString(2131624521));
                        textView4.setVisibility(0);
                        MainActivity mainActivity2 = (MainActivity) this.activity;
                        // The kind 0 task carries the same email, holder and popup, and the status
                        // label as its view.
                        a.a_2.B(null, new ParentalResetTask(mainActivity2, this.email, confirmDialogHolder2, (PopupWindow) this.popup, textView4, 0), 31);
                        return N1.h_2.a;
                    }
                    // This point is reached only when the holder's l field is null, which leaves
                    // no button to disable.
                    c2.h_2.h("send");
                    throw null;
                }
                c2.h_2.h("send");
                throw null;
            default:
                String str4 = this.email;
                BrowseScreen browseScreen = (BrowseScreen) this.activity;
                // The busy state on the view is cleared before the query is recorded and the item
                // is opened.
                BrowseScreen.setBusy(browseScreen, this.view, false);
                browseScreen.recentSearches.add(str4);
                browseScreen.openItem((CatalogItem) this.holder, (CatalogEpisode) this.popup, true);
                return N1.h_2.a;
        }
    }
}
