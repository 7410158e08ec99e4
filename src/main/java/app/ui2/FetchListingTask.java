/*
 * Job that loads one page of either audiobooks (kind 0, owner AudiobookBrowser) or radio stations
 * (kind 1, owner RadioPanel) from the library API. Each branch builds a list of query parameters,
 * sends a GET through LibraryApiClient.requestJson, and turns the JSON into a RadioPage with
 * LibraryApiClient.parsePage and a MusicJsonParser. It then hands either the page or the error to
 * a runnable posted with runOnUiThread on the owner's activity. The fields are shared by both
 * kinds but mean different things in each, as the two constructors set them.
 */
package app.ui2;

import android.app.Activity;

import kotlin.Result.Failure;
import N1.Result;
import kotlin.Unit;
import app.model.LibraryApiClient;
import app.model.MusicJsonParser;
import app.model.RadioCountry;
import app.model.RadioPage;
import app.model.RadioRegion;
import b2.Function0;
import c2.Intrinsics;
import c2.Lambda;
import j2.StringsKt;

import java.util.Locale;

import org.json.JSONObject;

public final class FetchListingTask extends Lambda implements Function0 {

    public final int kind;
    public final Object owner;
    public final String query;
    /**
     * Kind 0: the Long category id, or null for none. Kind 1: the RadioRegion.
     */
    public final Object categories;
    /**
     * Kind 0: the search text. Kind 1: the RadioCountry.
     */
    public final Object extra;
    /**
     * Requested page number; any value below 1 is sent as 1.
     */
    public final int page;
    /**
     * Not sent to the server; it is only passed on to the runnables that apply the result.
     */
    public final int pageSize;
    public final boolean flag;

    public FetchListingTask(AudiobookBrowser owner,
                            String query,
                            Long categories,
                            String extra,
                            int page,
                            int pageSize,
                            boolean flag) {
        super(0);
        this.kind = 0;
        this.owner = owner;
        this.query = query;
        this.categories = categories;
        this.extra = extra;
        this.page = page;
        this.pageSize = pageSize;
        this.flag = flag;
    }

    /**
     * The country goes into extra and the region into categories.
     */
    public FetchListingTask(RadioPanel owner,
                            String query,
                            RadioCountry country,
                            RadioRegion region,
                            int page,
                            int pageSize,
                            boolean flag) {
        super(0);
        this.kind = 1;
        this.owner = owner;
        this.query = query;
        this.extra = country;
        this.categories = region;
        this.page = page;
        this.pageSize = pageSize;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        Object owner = this.owner;

        switch (this.kind) {
            case 0: {
                // Audiobook listing: query is the language, extra the search text
                AudiobookBrowser screen = (AudiobookBrowser) owner;
                LibraryApiClient api = screen.mediaApi;
                String search = (String) this.extra;
                // A blank search becomes null, so no search parameter is added.
                if (StringsKt.isBlank(search)) {
                    search = null;
                }
                api.getClass();
                String language = this.query;
                Intrinsics.e("language", language);
                P1.c params = G.e_2.h();
                // The language is trimmed and lowercased with Locale.ROOT, so " EN " is sent as
                // language= followed by encodeQuery("en"), whatever the device locale.
                String lowerCase = StringsKt.trim(language).toString().toLowerCase(Locale.ROOT);
                Intrinsics.d("toLowerCase(...)", lowerCase);
                params.add("language=".concat(LibraryApiClient.encodeQuery(lowerCase)));
                // A null category id leaves out the categories parameter; otherwise its numeric
                // value is sent without encoding.
                Number categoryId = (Long) this.categories;
                if (categoryId != null) {
                    params.add("categories=" + categoryId.longValue());
                }
                if (search != null) {
                    String trimmed = StringsKt.trim(search).toString();
                    if (trimmed != null) {
                        if (StringsKt.isBlank(trimmed)) {
                            trimmed = null;
                        }
                        if (trimmed != null) {
                            params.add("search=".concat(LibraryApiClient.encodeQuery(trimmed)));
                        }
                    }
                }
                int page = this.page;
                // Page 0 or a negative page is sent as page=1; higher pages go out unchanged.
                params.add("page=" + (page < 1 ? 1 : page));
                // The page_size value comes from constants here, not from the pageSize field.
                params.add("page_size=" + a.a_2.k(100, 1, 100));
                Object response = api.requestJson("/api/v1/audiobooks/?".concat(O1.k_2.P(G.e_2.b(params), "&", null, 62)), "GET", screen.token, null);
                if (!(response instanceof Failure)) {
                    try {
                        // Only a non-Failure response is parsed. A parse exception is replaced by
                        // the value of b1.E_2.k(th), so it reaches the error check below instead
                        // of propagating out of invoke.
                        response = LibraryApiClient.parsePage((JSONObject) response, new MusicJsonParser(1, api));
                    } catch (Throwable th) {
                        response = b1.E_2.k(th);
                    }
                }

                Throwable error = Result.a(response);
                Activity activity = screen.activity;
                int pageSize = this.pageSize;
                boolean flag = this.flag;
                String extra = (String) this.extra;
                String query = this.query;

                // A null error means response holds the parsed RadioPage. Either way the result is
                // applied on the UI thread through runOnUiThread, together with the original page,
                // language, search text and category.
                if (error == null) {
                    RadioPage pageResult = (RadioPage) response;
                    activity.runOnUiThread(new AudiobookListSaver(screen, pageSize, pageResult, flag, this.page, extra, query, (Long) this.categories));
                } else {
                    activity.runOnUiThread(new SearchResultRunnable(screen, pageSize, error, extra, query, flag));
                }
                return Unit.INSTANCE;
            }
            default: {
                // Radio listing: country and region only apply when there is no search text
                RadioPanel screen = (RadioPanel) owner;
                LibraryApiClient api = screen.api;
                String search = this.query;
                String countryCode;
                RadioCountry country;
                // For the search "rock", both codes become null, so only search, page and
                // page_size are sent, even when a country is selected.
                if ((search == null || StringsKt.isBlank(search)) && (country = (RadioCountry) this.extra) != null) {
                    countryCode = country.code;
                } else {
                    countryCode = null;
                }
                String regionCode;
                RadioRegion region;
                if ((search == null || StringsKt.isBlank(search)) && (region = (RadioRegion) this.categories) != null) {
                    regionCode = region.code;
                } else {
                    regionCode = null;
                }
                api.getClass();
                P1.c params = G.e_2.h();
                // A blank country or region code is dropped rather than sent empty.
                if (countryCode != null) {
                    if (StringsKt.isBlank(countryCode)) {
                        countryCode = null;
                    }
                    if (countryCode != null) {
                        params.add("country=".concat(LibraryApiClient.encodeQuery(countryCode)));
                    }
                }
                if (regionCode != null) {
                    if (StringsKt.isBlank(regionCode)) {
                        regionCode = null;
                    }
                    if (regionCode != null) {
                        params.add("region=".concat(LibraryApiClient.encodeQuery(regionCode)));
                    }
                }
                // Unlike in the audiobook branch, the radio search text is not trimmed before
                // encoding.
                if (search != null) {
                    if (StringsKt.isBlank(search)) {
                        search = null;
                    }
                    if (search != null) {
                        params.add("search=".concat(LibraryApiClient.encodeQuery(search)));
                    }
                }
                int page = this.page;
                params.add("page=" + (page < 1 ? 1 : page));
                params.add("page_size=" + a.a_2.k(100, 1, 100));
                Object response = api.requestJson("/api/v1/radios/?".concat(O1.k_2.P(G.e_2.b(params), "&", null, 62)), "GET", screen.title, null);
                if (!(response instanceof Failure)) {
                    try {
                        response = LibraryApiClient.parsePage((JSONObject) response, new MusicJsonParser(8, api));
                    } catch (Throwable th) {
                        response = b1.E_2.k(th);
                    }
                }

                Throwable error = Result.a(response);
                Activity activity = screen.activity;
                int pageSize = this.pageSize;
                String query = this.query;
                if (error == null) {
                    RadioPage pageResult = (RadioPage) response;
                    activity.runOnUiThread(new ResultApplier(screen, pageSize, this.page, pageResult, this.flag, query));
                } else {
                    // The error runnable gets the country and region from the fields, even when a
                    // non-blank search kept them out of the request.
                    activity.runOnUiThread(new OverlayTask(screen, pageSize, error, (RadioCountry) this.extra, (RadioRegion) this.categories, query));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
