/*
 * Single function object whose b method branches on caseIndex and casts receiver and the argument
 * to a different type in each branch. The branches build a MusicFavoriteItem or a CheckersPlayer
 * from JSON, set an ImageView, test view identity, fire a callback, render a collection element,
 * cut a substring, or resume a continuation. The receiver is fixed at construction, so the case
 * number and the receiver type must match, or the casts in b throw ClassCastException.
 */
package app.model;

import app.ui2.PinPromptAction;

import android.view.View;
import android.widget.ImageView;

import java.util.concurrent.CancellationException;

import org.json.JSONObject;

// One-argument function shared by several call sites; caseIndex selects the behaviour.
public final class MultiMapper extends c2.i_2 implements b2.l_2 {
    public final int caseIndex;
    /**
     * Target for the chosen branch: ApiClient, JSONObject, ImageView, View, callback,
     * PinPromptAction, collection, String or Continuation, depending on caseIndex.
     */
    public final Object receiver;

    /**
     * Sets caseIndex to 4, the branch that invokes this callback.
     */
    public MultiMapper(b2.a_2 callback) {
        super(1);
        this.caseIndex = 4;
        this.receiver = (c2.i_2) callback;
    }

    public MultiMapper(int i, Object obj) {
        super(1);
        this.caseIndex = i;
        this.receiver = obj;
    }

    @Override
    public final Object b(Object obj) {
        switch (this.caseIndex) {
            case 0:
                JSONObject item = (JSONObject) obj;
                c2.h_2.e("item", item);
                ApiClient apiClient = (ApiClient) this.receiver;
                apiClient.getClass();
                JSONObject content = ApiClient.extractContentObject(item);
                String optString = item.optString("content_id");
                c2.h_2.d("optString(...)", optString);
                // The content id is tried in three places in turn: the item's "content_id", then
                // the nested content object's "content_id", then its "id". The first one whose
                // Long result from j2.l_2.E is non-null is used. If all three are null, the branch
                // returns null.
                Long contentIdText = j2.l_2.E(optString);
                long contentId;
                MusicFavoriteItem favoriteItem = null;
                if (contentIdText != null) {
                    contentId = contentIdText;
                } else {
                    String contentIdValue = content != null ? content.optString("content_id") : null;
                    Long contentIdText2 = contentIdValue != null ? j2.l_2.E(contentIdValue) : null;
                    if (contentIdText2 == null) {
                        String idValue = content != null ? content.optString("id") : null;
                        contentIdText2 = idValue != null ? j2.l_2.E(idValue) : null;
                        if (contentIdText2 == null) {
                            return favoriteItem;
                        }
                    }
                    contentId = contentIdText2;
                }
                // Without a favorite id no item is built and favoriteItem stays null, even when a
                // content id was found.
                String nullableText = ApiClient.favoriteId(item);
                if (nullableText != null) {
                    String optString2 = item.optString("title");
                    // The title falls back from the item's "title" to the content's "title" and
                    // then to its "name". A missing content object turns the value into "" before
                    // the next test.
                    if (j2.e_2.O(optString2)) {
                        optString2 = content != null ? content.optString("title") : null;
                        if (optString2 == null) {
                            optString2 = "";
                        }
                    }
                    if (j2.e_2.O(optString2)) {
                        optString2 = content != null ? content.optString("name") : null;
                        if (optString2 == null) {
                            optString2 = "";
                        }
                    }
                    String objValue2 = item.optString("logo");
                    if (j2.e_2.O(objValue2)) {
                        objValue2 = content != null ? content.optString("logo") : null;
                        if (objValue2 == null) {
                            objValue2 = "";
                        }
                    }
                    // A logo that still fails the j2.e_2.O test after the fallback is passed on as
                    // null. category_id below is handled the same way.
                    String str = j2.e_2.O(objValue2) ? null : objValue2;
                    String optString3 = item.optString("category_id");
                    if (j2.e_2.O(optString3)) {
                        String optText = content != null ? content.optString("category_id") : null;
                        optString3 = optText != null ? optText : "";
                    }
                    favoriteItem = new MusicFavoriteItem(nullableText, contentId, optString2, str, j2.e_2.O(optString3) ? null : optString3, null, 96);
                }
                return favoriteItem;
            case 1:
                String str2 = (String) obj;
                // The argument is a key into the receiver JSONObject; if that entry is absent,
                // this branch returns null.
                JSONObject optJSONObject = ((JSONObject) this.receiver).optJSONObject(str2);
                CheckersPlayer checkersPlayer = null;
                if (optJSONObject != null) {
                    JSONObject objValue3 = optJSONObject.optJSONObject("profile");
                    if (objValue3 == null) {
                        objValue3 = optJSONObject;
                    }
                    String optString4 = optJSONObject.optString("profile_id");
                    if (j2.e_2.O(optString4)) {
                        optString4 = objValue3.optString("id");
                    }
                    c2.h_2.d("ifBlank(...)", optString4);
                    String optString5 = optJSONObject.optString("name");
                    if (j2.e_2.O(optString5)) {
                        optString5 = objValue3.optString("name");
                    }
                    c2.h_2.d("ifBlank(...)", optString5);
                    // The color defaults to the lookup key str2 when the entry's own "color" fails
                    // the j2.e_2.O test. The id and name fall back to the "profile" object, or to
                    // the entry itself when it has no profile.
                    String optString6 = optJSONObject.optString("color");
                    if (!j2.e_2.O(optString6)) {
                        str2 = optString6;
                    }
                    c2.h_2.d("ifBlank(...)", str2);
                    checkersPlayer = new CheckersPlayer(optString4, optString5, str2);
                }
                return checkersPlayer;
            case 2:
                if (!((Boolean) obj).booleanValue()) {
                    ((ImageView) this.receiver).setImageResource(2131165205);
                }
                return N1.h_2.a;
            case 3:
                View view = (View) obj;
                c2.h_2.e("it", view);
                // Identity comparison: true for every view except the receiver itself.
                return view != ((View) this.receiver);
            case 4:
                c2.h_2.e("it", (String) obj);
                ((b2.a_2) ((c2.i_2) this.receiver)).d();
                return N1.h_2.a;
            case 5:
                c2.h_2.e("it", (String) obj);
                ((PinPromptAction) this.receiver).d();
                return N1.h_2.a;
            case 6:
                // Prints a placeholder when the collection contains itself, which stops a
                // self-referencing toString from recursing without end.
                return obj == ((kotlin.collections.AbstractCollection) this.receiver) ? "(this Collection)" : String.valueOf(obj);
            case 8:
                g2.a_2 range = (g2.c) obj;
                c2.h_2.e("it", range);
                String str3 = (String) this.receiver;
                c2.h_2.e("<this>", str3);
                // Takes characters k through l inclusive, because subSequence's end is exclusive.
                // For the receiver "abcdef" with k=2 and l=4 this gives "cde".
                return str3.subSequence(range.k, range.l + 1).toString();
            // Reached for caseIndex 7 and any other unlisted value: resumes the receiver
            // continuation with Unit.
            default:
                kotlin.Unit unit = N1.h_2.a;
                ((kotlin.coroutines.Continuation) this.receiver).resumeWith(unit);
                return unit;
        }
    }
}
