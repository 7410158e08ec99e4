/*
 * Wraps one JSON container and, when called, reads one element from it and passes that element to
 * the client's jsonDetails. The mode picks the lookup: mode 0 reads a JSONArray by numeric index,
 * and every other mode reads a JSONObject by string key. The source, client and mode are fixed at
 * construction, so one instance always reads the same container the same way.
 */
package app.model;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonValueMapper extends c2.i_2 implements b2.l_2 {
    public final int mode;
    public final LibraryApiClient client;
    public final Object source;

    public JsonValueMapper(LibraryApiClient libraryApiClient, Object obj, int i) {
        super(1);
        this.mode = i;
        this.client = libraryApiClient;
        this.source = obj;
    }

    @Override
    public final Object b(Object obj) {
        // The mode must match the source's real type. Mode 0 casts source to JSONArray and obj to
        // Number; other modes cast to JSONObject and String, so a mismatch throws
        // ClassCastException before any lookup.
        switch (this.mode) {
            case 0: {
                int idx = ((Number) obj).intValue();
                // JSONArray.opt returns null for an index outside the array, so jsonDetails can
                // receive null here instead of an exception.
                Object value = ((JSONArray) this.source).opt(idx);
                return this.client.jsonDetails(value);
            }
            case 1: {
                String key = (String) obj;
                c2.h_2.e("key", key);
                // JSONObject.opt returns null for an absent key, and that null is passed on to
                // jsonDetails unchanged.
                Object value = ((JSONObject) this.source).opt(key);
                return this.client.jsonDetails(value);
            }
            // This branch repeats mode 1 without the c2.h_2.e call on the key.
            default: {
                String key = (String) obj;
                Object value = ((JSONObject) this.source).opt(key);
                return this.client.jsonDetails(value);
            }
        }
    }
}
