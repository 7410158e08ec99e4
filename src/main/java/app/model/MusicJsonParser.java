/*
 * Turns one JSONObject into a model object, choosing the kind by mode. Most modes hand the object
 * to a parse method on the LibraryApiClient. Mode 2 builds a RadioCategory here, and mode 3 builds
 * a MusicAlbum here, using the client only for artists and cover URLs. The default mode calls the
 * static parseStation and does not use the client. The client and mode are fixed at construction.
 */
package app.model;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import app.emoji.ViewHelpers;

public final class MusicJsonParser extends c2.i_2 implements b2.l_2 {
    public final int mode;
    public final LibraryApiClient client;

    public MusicJsonParser(int mode, LibraryApiClient libraryApiClient) {
        super(1);
        this.mode = mode;
        this.client = libraryApiClient;
    }

    @Override
    public final Object b(Object obj) {
        // Modes: 0 and 5 call parseTrack, 1 calls parseAudiobook, 2 builds a category, 3 builds an
        // album, 4 calls parseArtist, 6 calls parseEpisode, 7 calls parsePodcast, and any other
        // value calls parseStation.
        switch (this.mode) {
            case 0: {
                JSONObject it = (JSONObject) obj;
                c2.h_2.e("it", it);
                return this.client.parseTrack(it);
            }
            case 1: {
                JSONObject it = (JSONObject) obj;
                c2.h_2.e("it", it);
                return this.client.parseAudiobook(it);
            }
            case 2: {
                JSONObject it = (JSONObject) obj;
                c2.h_2.e("it", it);
                // optLong returns 0 for a missing or non-numeric id, and optString returns an
                // empty string for a missing name, so neither is null.
                long id = it.optLong("id");
                String name = it.optString("name");
                String slug = ViewHelpers.optStringChecked(name, "optString(...)", it, "slug", "optString(...)");
                // isNull is true both for an absent key and for JSON null, so parent is null in
                // both cases and otherwise holds optLong's value.
                Long parent = it.isNull("parent") ? null : Long.valueOf(it.optLong("parent"));
                return new RadioCategory(id, parent, name, slug);
            }
            case 3: {
                JSONObject it = (JSONObject) obj;
                c2.h_2.e("it", it);
                LibraryApiClient client = this.client;
                // A missing or non-array field becomes an empty JSONArray, so the loops below run
                // zero times instead of failing.
                JSONArray artists = it.optJSONArray("artists");
                if (artists == null) {
                    artists = new JSONArray();
                }
                JSONArray categories = it.optJSONArray("categories");
                if (categories == null) {
                    categories = new JSONArray();
                }
                // Cover falls back from cover_url to external_cover_url to cover, skipping blank values
                String cover = it.optString("cover_url");
                if (j2.e_2.O(cover)) {
                    cover = null;
                }
                if (cover == null) {
                    cover = it.optString("external_cover_url");
                    if (j2.e_2.O(cover)) {
                        cover = null;
                    }
                    if (cover == null) {
                        cover = it.optString("cover");
                        if (j2.e_2.O(cover)) {
                            cover = null;
                        }
                    }
                }
                // As in mode 2, optLong and optString give 0 and an empty string when a key is
                // absent, so the album title is never null, which MusicAlbum.equals and hashCode
                // need.
                long id = it.optLong("id");
                String title = it.optString("title");
                g2.a_2 artistRange = a.a_2.C(0, artists.length());
                ArrayList artistList = new ArrayList<>();
                Iterator artistIterator = artistRange.iterator();
                // For each index, an element that is not a JSONObject gives null and is skipped,
                // and so is an artist for which parseArtist returns null. The artist list can
                // therefore be shorter than the JSON array.
                while (((g2.b_2) artistIterator).m) {
                    JSONObject artistJson = artists.optJSONObject(((g2.b_2) artistIterator).a());
                    MusicCreator creator;
                    if (artistJson != null) {
                        creator = client.parseArtist(artistJson);
                    } else {
                        creator = null;
                    }
                    if (creator != null) {
                        artistList.add(creator);
                    }
                }
                g2.a_2 categoryRange = a.a_2.C(0, categories.length());
                int capacity = O1.m_2.F(categoryRange);
                ArrayList categoryIds = new ArrayList<>(capacity);
                Iterator categoryIterator = categoryRange.iterator();
                while (((g2.b_2) categoryIterator).m) {
                    // Every index adds exactly one entry. optLong gives 0 for an element that is
                    // not numeric, so a bad entry becomes 0 rather than being dropped.
                    categoryIds.add(Long.valueOf(categories.optLong(((g2.b_2) categoryIterator).a())));
                }
                // resolveUrl is called only when a non-blank cover was found. Otherwise coverUrl
                // stays null.
                String coverUrl = cover != null ? client.resolveUrl(cover) : null;
                String releaseDateRaw = it.optString("release_date");
                // A blank release date is stored as null, the same treatment the cover fields get.
                String releaseDate = !j2.e_2.O(releaseDateRaw) ? releaseDateRaw : null;
                // optString gives an empty string when description is absent, so MusicAlbum never
                // receives a null description.
                String description = it.optString("description");
                return new MusicAlbum(id, title, artistList, categoryIds, coverUrl, releaseDate, description);
            }
            case 4: {
                JSONObject it = (JSONObject) obj;
                c2.h_2.e("it", it);
                return this.client.parseArtist(it);
            }
            case 5: {
                JSONObject it = (JSONObject) obj;
                c2.h_2.e("it", it);
                return this.client.parseTrack(it);
            }
            case 6: {
                JSONObject it = (JSONObject) obj;
                c2.h_2.e("it", it);
                return this.client.parseEpisode(it);
            }
            case 7: {
                JSONObject it = (JSONObject) obj;
                c2.h_2.e("it", it);
                return this.client.parsePodcast(it);
            }
            default: {
                JSONObject it = (JSONObject) obj;
                c2.h_2.e("it", it);
                // Unlike the other modes, this path ignores the client field.
                return LibraryApiClient.parseStation(it);
            }
        }
    }
}
