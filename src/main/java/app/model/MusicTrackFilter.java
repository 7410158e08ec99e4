/*
 * Predicate over JSON items: when the stored flag is false every item passes, otherwise only items
 * whose content type equals "music_track", ignoring case, pass.
 */
package app.model;

import c2.h_2;
import c2.i_2;
import j2.e_2;
import org.json.JSONObject;

public final class MusicTrackFilter extends i_2 implements b2.l_2 {
    public final boolean $actionPending;
    public final ApiClient this$0;

    public MusicTrackFilter(boolean z, ApiClient apiClient) {
        super(1);
        this.$actionPending = z;
        this.this$0 = apiClient;
    }

    @Override
    public final Object b(Object obj) {
        JSONObject item = (JSONObject) obj;
        h_2.e("item", item);
        if (!this.$actionPending) {
            return Boolean.TRUE;
        }
        String str = item.optString("content_type");
        // optString yields an empty string for a missing key; when e_2.O returns true the content
        // type is read instead from the object returned by ApiClient.extractContentObject, and a
        // null object leaves str empty so the item is rejected.
        if (e_2.O(str)) {
            // Fall back to the content type of the nested content object
            this.this$0.getClass();
            JSONObject contentObject = ApiClient.extractContentObject(item);
            str = contentObject != null ? contentObject.optString("content_type") : null;
            if (str == null) {
                str = "";
            }
        }
        // equalsIgnoreCase lets "Music_Track" or "MUSIC_TRACK" match as well.
        return Boolean.valueOf(str.equalsIgnoreCase("music_track"));
    }
}
