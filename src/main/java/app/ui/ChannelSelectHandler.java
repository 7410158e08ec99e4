/*
 * A one-argument callback bound to a MainActivity; its kind number picks one of seven actions when
 * invoked. Kind 0 turns a pending history entry into a media item. Kinds 1 to 3 open the home
 * screen, the podcast browser or a station screen. Kind 4 records a retry count, kind 5 clears the
 * attaching flag, and any other kind marks a radio station as recently played. That last path
 * rebuilds the profile-scoped recent-stations list with the chosen station at the front and no
 * earlier copy of it, writes the list back as JSON, and saves a radio history entry keyed by
 * profile and station id.
 */
package app.ui;

import android.content.SharedPreferences;

import app.catalog.HistoryStore;
import app.catalog.PendingHistoryEntry;
import app.emoji.ViewHelpers;
import app.model.HomeContentItem;
import app.model.RadioStation;
import app.prefs.LocalStore;

import b2.Function1;

import c2.Intrinsics;
import c2.Lambda;

import com.renmetor.tv.MainActivity;

import kotlin.Unit;

import O1.k_2;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Arity 1 goes to Lambda, so callers pass exactly one argument. Its runtime type must match what
 * the chosen kind casts to, or the cast throws ClassCastException.
 */
public final class ChannelSelectHandler extends Lambda implements Function1 {
    /**
     * Fixed at construction and selects the branch in invoke. Any value outside 0 to 5 takes the
     * recent-station path.
     */
    public final int kind;
    /**
     * Every branch works through this activity, reading its fields or calling its screen methods.
     */
    public final MainActivity activity;

    public ChannelSelectHandler(MainActivity mainActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override // b2.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0:
                PendingHistoryEntry pendingHistoryEntry = (PendingHistoryEntry) obj;
                Intrinsics.checkNotNullParameter("it", pendingHistoryEntry);
                int i = MainActivity.defaultFlags;
                // Only this branch returns a real value; every other kind returns Unit.
                return MainActivity.toMediaItem(pendingHistoryEntry);
            case 1:
                HomeContentItem homeContentItem = (HomeContentItem) obj;
                Intrinsics.checkNotNullParameter("item", homeContentItem);
                int i2 = MainActivity.defaultFlags;
                mainActivity.openHomeScreen(homeContentItem);
                return unit;
            case 2:
                HomeContentItem homeContentItem2 = (HomeContentItem) obj;
                Intrinsics.checkNotNullParameter("item", homeContentItem2);
                int i3 = MainActivity.defaultFlags;
                mainActivity.showPodcastBrowser(homeContentItem2);
                return unit;
            case 3:
                RadioStation radioStation = (RadioStation) obj;
                Intrinsics.checkNotNullParameter("it", radioStation);
                int i4 = MainActivity.defaultFlags;
                mainActivity.buildScreen(radioStation);
                return unit;
            case 4:
                // Unboxes through Number, so any boxed numeric type is accepted and stored as an
                // int.
                mainActivity.retryCount = ((Number) obj).intValue();
                return unit;
            case 5:
                ((Boolean) obj).booleanValue();
                // The boolean argument is only unboxed; whatever it holds, attaching is cleared.
                mainActivity.attaching = false;
                return unit;
            default:
                RadioStation radioStation2 = (RadioStation) obj;
                Intrinsics.checkNotNullParameter("station", radioStation2);
                // The store is a late-initialized field, so reaching this path before it is set
                // throws rather than returning.
                LocalStore localStore = mainActivity.store;
                if (localStore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("store");
                        throw null;
                }
                // Every stored station with the selected id is dropped before the selected one is
                // put first. For example, stored ids [7, 3, 9] with station 3 selected become [7,
                // 9], then [3, 7, 9].
                ArrayList<RadioStation> recentRadioStations = localStore.getRecentRadioStations();
                ArrayList arrayList = new ArrayList();
                for (Object obj2 : recentRadioStations) {
                    if (((RadioStation) obj2).stationId != radioStation2.stationId) {
                        arrayList.add(obj2);
                    }
                }
                ArrayList arrayListCopyList = k_2.Y(arrayList);
                // Index 0 holds the most recently chosen station.
                arrayListCopyList.add(0, radioStation2);
                JSONArray jSONArray = new JSONArray();
                // Each station produced by k_2.U from the bound 30 and the reordered list becomes
                // one JSON object, in that order.
                Iterator it = k_2.U(30, arrayListCopyList).iterator();
                // JSONObject.put declares JSONException, which is rethrown unchecked so invoke
                // needs no throws clause.
                try {
                    while (it.hasNext()) {
                        RadioStation radioStation3 = (RadioStation) it.next();
                        JSONObject jSONObjectPut = new JSONObject().put("id", radioStation3.stationId).put("name", radioStation3.stationName);
                        String str2 = radioStation3.logoUrl;
                        // Null logo, region code and region name are written as empty strings.
                        // Callers reading the JSON therefore always find these keys present,
                        // holding a string.
                        if (str2 == null) {
                            str2 = "";
                        }
                        JSONObject jSONObjectPut2 = jSONObjectPut.put("logo_url", str2).put("country_code", radioStation3.countryCode).put("country_name", radioStation3.countryName);
                        String str3 = radioStation3.regionCode;
                        if (str3 == null) {
                            str3 = "";
                        }
                        JSONObject jSONObjectPut3 = jSONObjectPut2.put("region_code", str3);
                        String str4 = radioStation3.regionName;
                        if (str4 == null) {
                            str4 = "";
                        }
                        JSONObject jSONObjectPut4 = jSONObjectPut3.put("region_name", str4);
                        Object obj3 = radioStation3.latitude;
                        // JSONObject.NULL keeps the coordinate keys present; putting a plain null
                        // would remove the key instead.
                        if (obj3 == null) {
                            obj3 = JSONObject.NULL;
                        }
                        JSONObject jSONObjectPut5 = jSONObjectPut4.put("latitude", obj3);
                        Object obj4 = radioStation3.longitude;
                        if (obj4 == null) {
                            obj4 = JSONObject.NULL;
                        }
                        jSONArray.put(jSONObjectPut5.put("longitude", obj4));
                    }
                } catch (JSONException e) {
                    throw sneakyThrow(e);
                }
                // The array replaces the previous list under the key that getProfileScopedKey
                // gives for recent_radio_stations, so each profile reads back its own list.
                ViewHelpers.putJsonArray(jSONArray, ((SharedPreferences) localStore.storage).edit(), localStore.getProfileScopedKey("recent_radio_stations"));
                LocalStore localStore2 = mainActivity.store;
                if (localStore2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("store");
                    throw null;
                }
                // With no active profile, the history key uses "none", while the entry's profile
                // field stays null.
                String activeProfileId = localStore2.getActiveProfileId();
                long jCurrentTimeMillis = System.currentTimeMillis();
                HistoryStore historyStore = new HistoryStore(mainActivity);
                StringBuilder sb = new StringBuilder();
                sb.append(activeProfileId == null ? "none" : activeProfileId);
                sb.append("|radio|");
                sb.append(radioStation2.stationId);
                // The key has the form profile|radio|stationId, for example "none|radio|42" for
                // station 42 with no profile. Choosing the same station again under one profile
                // gives the same key.
                String string = sb.toString();
                String str5 = radioStation2.regionName;
                // The subtitle uses the region name and falls back to the country name when the
                // region name is null.
                if (str5 == null) {
                    str5 = radioStation2.countryName;
                }
                String str6 = str5;
                String str7 = radioStation2.logoUrl;
                String str8 = str7 == null ? "" : str7;
                String str9 = radioStation2.stationName;
                long j = radioStation2.stationId;
                // A new HistoryStore is built on each call. The entry carries the station id,
                // name, logo (empty if null), the subtitle chosen above and the current time.
                historyStore.saveEntry(new PendingHistoryEntry(string, activeProfileId, "radio", j, str6, str9, str8, "", 0L, 0L, false, jCurrentTimeMillis, null, null, null, 126976));
                return unit;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the checked exception escapes undeclared. The
        // RuntimeException return type only lets callers write throw before the call.
        throw (T) thrown;
    }
}
