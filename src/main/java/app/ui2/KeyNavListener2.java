/*
 * Handles D-pad and Enter keys for two screens, chosen by kind. Kind 0 drives the activation form,
 * and kind 1 moves through the episode list of a detail page. Each constructor packs its screen's
 * views and holders into the same untyped fields, and onKey casts them back according to kind.
 * Kind 0 sends Enter to AuthScreen.submitEmail, the same call ActivateClickListener makes. Kind 1
 * moves the episode selection or hands focus to the season list, the detail panel or the hero
 * favorite button.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.model.CatalogEpisode;
import app.model.CatalogItem;
import app.ui.login.AuthScreen;
import com.renmetor.tv.MainActivity;

import java.io.Serializable;
import java.util.List;

/**
 * Key handler shared by the activation form (kind 0) and the episode list of a detail page (kind 1).
 */
public final class KeyNavListener2 implements View.OnKeyListener {
    /**
     * Set to 0 by the activation-form constructor and to 1 by the episode-list constructor; it
     * decides how every untyped field below is cast.
     */
    public final int kind;
    /**
     * Field names follow the kind 0 layout. Under kind 1, editText holds the episode ListView,
     * actionView the episode index, rootView the hero button holder, stateRef the adapter holder,
     * limitRef the season ListView, messageView the season index, labelView the detail panel,
     * trailingView the episodes holder and progressView the CatalogItem.
     */
    public final Object owner;
    public final View editText;
    public final Object actionView;
    public final Serializable stateRef;
    public final Object limitRef;
    public final Object messageView;
    public final View labelView;
    public final Object progressView;
    public final Object rootView;
    public final Object trailingView;

    public KeyNavListener2(AuthScreen authScreen, EditText codeInput, FrameLayout activateButton, FrameLayout root, ProgressBar loader, TextView errorText, TextView activateButtonLabel, TextView recoverButton, c2.k_2 submitting, c2.m_2 rateLimitedUntilMs) {
        this.kind = 0;
        this.owner = authScreen;
        this.editText = codeInput;
        this.actionView = activateButton;
        this.stateRef = submitting;
        this.limitRef = rateLimitedUntilMs;
        this.messageView = errorText;
        this.labelView = activateButtonLabel;
        this.progressView = loader;
        this.rootView = root;
        this.trailingView = recoverButton;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean z;
        switch (this.kind) {
            case 0: {
                AuthScreen authScreen = (AuthScreen) this.owner;
                EditText codeInput = (EditText) this.editText;
                FrameLayout activateButton = (FrameLayout) this.actionView;
                c2.k_2 submitting = (c2.k_2) this.stateRef;
                c2.m_2 rateLimitedUntilMs = (c2.m_2) this.limitRef;
                TextView errorText = (TextView) this.messageView;
                TextView activateButtonLabel = (TextView) this.labelView;
                ProgressBar loader = (ProgressBar) this.progressView;
                FrameLayout root = (FrameLayout) this.rootView;
                TextView recoverButton = (TextView) this.trailingView;
                // The context is cast to MainActivity on every kind 0 key event, so any other
                // context type fails with ClassCastException.
                MainActivity mainActivity = (MainActivity) authScreen.context;
                z = true;
                // Enter (66) and numpad Enter (160) are handled apart from the D-pad. Because z
                // starts true, both keys are consumed on press and on release, even though only
                // the release (ACTION_UP, 1) does anything.
                if (keyCode != 66 && keyCode != 160) {
                    switch (keyCode) {
                        // Up, left and right are consumed with no action, so the default focus
                        // search never moves focus out of the code field in those directions.
                        case 19:
                        case 21:
                        case 22:
                            break;
                        case 20:
                            // D-pad down leaves the input field for the activate button
                            if (event.getAction() == 0) {
                                ViewUtils.hideKeyboard(mainActivity, codeInput);
                                activateButton.requestFocus();
                            }
                            break;
                        // Any other key returns false, so the EditText still receives typed
                        // characters.
                        default:
                            z = false;
                            break;
                    }
                } else if (event.getAction() == 1) {
                    // When ViewUtils.isAmazonDevice() is true, Enter only hides the keyboard and
                    // focuses the activate button, which leaves submission to that button's click.
                    // On any other device Enter submits directly.
                    if (ViewUtils.isAmazonDevice()) {
                        ViewUtils.hideKeyboard(mainActivity, codeInput);
                        activateButton.requestFocus();
                    } else {
                        AuthScreen.submitEmail(authScreen, codeInput, activateButton, root, loader, errorText, activateButtonLabel, recoverButton, submitting, rateLimitedUntilMs);
                    }
                }
                return z;
            }
            default: {
                BrowseScreen browseScreen = (BrowseScreen) this.owner;
                ListView listView = (ListView) this.editText;
                c2.l_2 episodeIndex = (c2.l_2) this.actionView;
                c2.n_2 heroButtonRef = (c2.n_2) this.rootView;
                c2.n_2 adapterRef = (c2.n_2) this.stateRef;
                ListView seasonList = (ListView) this.limitRef;
                c2.l_2 seasonIndex = (c2.l_2) this.messageView;
                View detailPanel = (LinearLayout) this.labelView;
                c2.n_2 episodesRef = (c2.n_2) this.trailingView;
                CatalogItem catalogItem = (CatalogItem) this.progressView;
                c2.h_2.e("this$0", browseScreen);
                c2.h_2.e("$episodeList", listView);
                c2.h_2.e("$selectedEpisodeIndex", episodeIndex);
                c2.h_2.e("$heroFavoriteButton", heroButtonRef);
                c2.h_2.e("$episodeAdapter", adapterRef);
                c2.h_2.e("$seasonList", seasonList);
                c2.h_2.e("$selectedSeasonIndex", seasonIndex);
                c2.h_2.e("$detailPanel", detailPanel);
                c2.h_2.e("$currentEpisodes", episodesRef);
                c2.h_2.e("$item", catalogItem);
                boolean z2 = true;
                // Only ACTION_DOWN (0) is handled. Every other action returns false, so key
                // releases pass through unconsumed.
                if (event.getAction() != 0) {
                    z = false;
                } else {
                    if (keyCode == 4) {
                        browseScreen.refresh();
                    } else if (keyCode == 66 || keyCode == 23) {
                        // Enter / D-pad center plays the selected episode
                        Integer valueOf = Integer.valueOf(listView.getSelectedItemPosition());
                        // A negative position means nothing is selected, and the lookup then falls
                        // back to index 0, so Enter with no selection tries the first episode. If
                        // the lookup in the episodesRef list yields null, nothing plays, but the
                        // key is still consumed.
                        if (valueOf.intValue() < 0) {
                            valueOf = null;
                        }
                        CatalogEpisode catalogEpisode = (CatalogEpisode) O1.k_2.M((List) episodesRef.l, valueOf != null ? valueOf.intValue() : 0);
                        if (catalogEpisode != null) {
                            browseScreen.playEpisode(catalogItem, catalogEpisode);
                        }
                    } else if (keyCode == 19) {
                        // Up from position 3 selects 2 and records 2 in episodeIndex. From
                        // position 0, or with no selection, focus jumps to the hero favorite
                        // button instead; heroButtonRef must already hold that button, or an
                        // exception follows.
                        int selectedItemPosition = listView.getSelectedItemPosition();
                        Integer valueOf2 = selectedItemPosition >= 0 ? Integer.valueOf(selectedItemPosition) : null;
                        int intValue = valueOf2 != null ? valueOf2.intValue() : 0;
                        if (intValue > 0) {
                            episodeIndex.k = intValue - 1;
                            listView.setSelection(intValue - 1);
                        } else {
                            Object heroFavoriteButton = heroButtonRef.l;
                            if (heroFavoriteButton == null) {
                                c2.h_2.h("heroFavoriteButton");
                                throw null;
                            }
                            ((TextView) heroFavoriteButton).requestFocus();
                        }
                    } else if (keyCode != 20) {
                        if (keyCode != 21) {
                            if (keyCode != 22) {
                                z2 = false;
                            } else {
                                // Right moves focus to the detail panel and consumes the key.
                                detailPanel.requestFocus();
                            }
                        } else {
                            // Left restores the season list's selection to the position held in
                            // seasonIndex as it takes focus.
                            seasonList.requestFocus();
                            seasonList.setSelection(seasonIndex.k);
                        }
                    } else {
                        // Down moves one row only while the position is below the last index. With
                        // 5 episodes the last index is 4, so at position 4 the key is consumed
                        // without moving. An empty adapter clamps the last index to 0, so nothing
                        // moves.
                        int selectedItemPosition2 = listView.getSelectedItemPosition();
                        int intValue2 = selectedItemPosition2 >= 0 ? selectedItemPosition2 : 0;
                        // adapterRef must already hold the EpisodeListAdapter; a null value ends
                        // in an exception.
                        EpisodeListAdapter episodeListAdapter = (EpisodeListAdapter) adapterRef.l;
                        if (episodeListAdapter == null) {
                            c2.h_2.h("episodeAdapter");
                            throw null;
                        }
                        int count = episodeListAdapter.getCount() - 1;
                        if (count < 0) {
                            count = 0;
                        }
                        if (intValue2 < count) {
                            episodeIndex.k = intValue2 + 1;
                            listView.setSelection(intValue2 + 1);
                        }
                    }
                    z = z2;
                }
                return z;
            }
        }
    }

    /**
     * In the kind 1 constructor, rootView receives the hero button holder and progressView
     * receives the CatalogItem, despite their names.
     */
    public KeyNavListener2(BrowseScreen browseScreen, ListView listView, c2.l_2 episodeIndex, c2.n_2 heroButtonRef, c2.n_2 adapterRef, ListView seasonList, c2.l_2 seasonIndex, LinearLayout detailPanel, c2.n_2 episodesRef, CatalogItem catalogItem) {
        this.kind = 1;
        this.owner = browseScreen;
        this.editText = listView;
        this.actionView = episodeIndex;
        this.rootView = heroButtonRef;
        this.stateRef = adapterRef;
        this.limitRef = seasonList;
        this.messageView = seasonIndex;
        this.labelView = detailPanel;
        this.trailingView = episodesRef;
        this.progressView = catalogItem;
    }
}
