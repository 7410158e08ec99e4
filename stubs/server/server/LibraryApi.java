/*
 * Part of the stand-in backend (see StandInServer): the library API /api/v1/... (categories, music tracks, albums
 * and artists, podcasts and episodes, audiobooks with chapters, radio countries, regions and stations) served from
 * the "library" part of the data file, in DRF page envelopes as app/model/LibraryApiClient.kt parses them.
 */
package server;

import static server.StandInServer.array;
import static server.StandInServer.num;
import static server.StandInServer.obj;
import static server.StandInServer.ok;
import static server.StandInServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;
import java.util.function.Predicate;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

final class LibraryApi {
    private final StandInServer server;
    private final JsonObject library;

    LibraryApi(StandInServer server) {
        this.server = server;
        this.library = server.data.getAsJsonObject("library");
    }

    MockResponse route(String method, List<String> s, HttpUrl url) {
        if (!method.equals("GET") || s.size() < 3) {
            return null;
        }
        String kind = s.get(2);
        String id = s.size() > 3 ? s.get(3) : null;
        String sub = s.size() > 4 ? s.get(4) : null;
        switch (kind) {
            case "categories":
                return page(url, list("categories"), c -> matches(url, "media_type", str(c, "media_type"))
                        && (url.queryParameter("language") == null || str(c, "language").isEmpty()
                        || str(c, "language").equalsIgnoreCase(url.queryParameter("language"))), c -> c);
            case "tracks":
                if (id == null) {
                    return page(url, list("tracks"), t -> hasId(t, "artists", url.queryParameter("artists"))
                            && hasId(t, "categories", url.queryParameter("categories"))
                            && searched(url, str(t, "title")), this::track);
                }
                JsonObject track = find("tracks", id);
                if ("stream".equals(sub)) {
                    return ok(obj("track_id", num(track, "id", 0), "asset_id", "track-" + id,
                            "url", server.base + "/media/track/" + id + ".mp3", "duration_seconds", num(track, "duration_seconds", 0)));
                }
                return ok(track(track));
            case "albums":
                if (id == null) {
                    return page(url, list("albums"), a -> hasId(a, "artists", url.queryParameter("artists"))
                            && hasId(a, "categories", url.queryParameter("categories")), this::album);
                }
                if ("tracks".equals(sub)) {
                    find("albums", id);
                    List<JsonObject> tracks = list("tracks");
                    tracks.sort(Comparator.comparingLong(t -> num(t, "track_number", 0)));
                    return page(url, tracks, t -> str(t, "album").equals(id), this::track);
                }
                return ok(album(find("albums", id)));
            case "creators":
                if (id != null) {
                    return ok(artist(find("artists", id)));
                }
                return page(url, list("artists"), a -> (url.queryParameter("kind") == null || "artist".equals(url.queryParameter("kind")))
                        && hasId(a, "categories", url.queryParameter("category")) && searched(url, str(a, "name")), this::artist);
            case "podcasts":
                if (id == null) {
                    return page(url, list("podcasts"), p -> hasId(p, "categories", url.queryParameter("categories"))
                            && matches(url, "language", str(p, "language")) && searched(url, str(p, "title")), this::podcast);
                }
                return ok(podcast(find("podcasts", id)));
            case "episodes":
                if (id == null) {
                    List<JsonObject> episodes = list("episodes");
                    episodes.sort(Comparator.comparing((JsonObject e) -> str(e, "published_at")).reversed());
                    return page(url, episodes, e -> url.queryParameter("podcast") == null
                            || str(e, "podcast").equals(url.queryParameter("podcast")), this::episode);
                }
                JsonObject episode = find("episodes", id);
                if ("stream".equals(sub)) {
                    return ok(obj("episode_id", num(episode, "id", 0), "asset_id", "episode-" + id,
                            "url", server.base + "/media/episode-audio/" + id + ".mp3", "duration_seconds", episode.get("duration_seconds")));
                }
                return ok(episode(episode));
            case "audiobooks":
                if (id == null) {
                    return page(url, list("audiobooks"), b -> hasId(b, "categories", url.queryParameter("categories"))
                            && matches(url, "language", str(b, "language")) && searched(url, str(b, "title")), this::audiobook);
                }
                return ok(audiobook(find("audiobooks", id)));
            case "radios":
                return radios(url, id, sub);
            default:
                return null;
        }
    }

    private MockResponse radios(HttpUrl url, String id, String sub) {
        JsonObject radio = library.getAsJsonObject("radio");
        if ("countries".equals(id)) {
            return ok(radio.getAsJsonArray("countries"));
        }
        if ("regions".equals(id)) {
            String country = url.queryParameter("country");
            JsonArray regions = new JsonArray();
            for (JsonElement region : radio.getAsJsonArray("regions")) {
                if (country == null || str(region.getAsJsonObject(), "country_code").equalsIgnoreCase(country)) {
                    regions.add(region);
                }
            }
            return ok(regions);
        }
        List<JsonObject> stations = new ArrayList<>();
        radio.getAsJsonArray("stations").forEach(e -> stations.add(e.getAsJsonObject()));
        if (id == null) {
            boolean search = url.queryParameter("search") != null && !url.queryParameter("search").isBlank();
            return page(url, stations, st -> search ? searched(url, str(st, "name"))
                    : matches(url, "country", str(st, "country_code")) && matches(url, "region", str(st, "region_code")), this::station);
        }
        JsonObject station = stations.stream().filter(st -> str(st, "id").equals(id)).findFirst()
                .orElseThrow(() -> new StandInServer.ApiError(404, "NOT_FOUND", "Radio introuvable."));
        if ("stream".equals(sub)) {
            JsonObject body = obj("radio_id", num(station, "id", 0), "stream_id", num(station, "id", 0) * 10,
                    "url", server.base + "/media/radio/" + id + ".mp3");
            if (station.has("now_playing")) {
                JsonObject nowPlaying = station.getAsJsonObject("now_playing").deepCopy();
                nowPlaying.addProperty("updated_at", StandInServer.now());
                body.add("now_playing", nowPlaying);
            }
            return ok(body);
        }
        return ok(station(station));
    }

    // ---------------------------------------------------------------------------------------------
    // Objects as the app reads them

    private JsonObject artist(JsonObject artist) {
        String id = str(artist, "id");
        long tracks = list("tracks").stream().filter(t -> hasId(t, "artists", id)).count();
        long albums = list("albums").stream().filter(a -> hasId(a, "artists", id)).count();
        return obj("id", num(artist, "id", 0), "name", str(artist, "name"), "image", str(artist, "image"),
                "track_count", tracks, "album_count", albums);
    }

    private JsonArray artistsOf(JsonObject item) {
        JsonArray artists = new JsonArray();
        for (JsonElement id : array(item, "artists")) {
            artists.add(artist(find("artists", id.getAsString())));
        }
        return artists;
    }

    private JsonObject album(JsonObject album) {
        JsonObject json = album.deepCopy();
        json.add("artists", artistsOf(album));
        return json;
    }

    private JsonObject track(JsonObject track) {
        JsonObject json = track.deepCopy();
        JsonObject album = find("albums", str(track, "album"));
        json.add("album", obj("id", num(album, "id", 0), "title", str(album, "title"), "cover_url", str(album, "cover_url")));
        json.addProperty("album_cover_url", str(album, "cover_url"));
        json.add("artists", artistsOf(track));
        return json;
    }

    private JsonObject episode(JsonObject episode) {
        JsonObject json = episode.deepCopy();
        String url = server.base + "/media/episode-audio/" + str(episode, "id") + ".mp3";
        json.addProperty("audio", url);
        json.addProperty("stream_url", url);
        if (!json.has("source_published_at")) {
            json.addProperty("source_published_at", str(episode, "published_at"));
        }
        return json;
    }

    private JsonObject podcast(JsonObject podcast) {
        JsonObject json = podcast.deepCopy();
        String id = str(podcast, "id");
        List<JsonObject> episodes = list("episodes");
        episodes.removeIf(e -> !str(e, "podcast").equals(id));
        episodes.sort(Comparator.comparing((JsonObject e) -> str(e, "published_at")).reversed());
        JsonArray recent = new JsonArray();
        episodes.stream().limit(3).forEach(e -> recent.add(episode(e)));
        json.addProperty("episode_count", episodes.size());
        json.add("recent_episodes", recent);
        return json;
    }

    private JsonObject audiobook(JsonObject book) {
        JsonObject json = book.deepCopy();
        JsonArray chapters = new JsonArray();
        for (JsonElement element : array(book, "chapters")) {
            JsonObject chapter = element.getAsJsonObject().deepCopy();
            String url = server.base + "/media/chapter/" + str(chapter, "id") + ".mp3";
            chapter.addProperty("audio", url);
            chapter.addProperty("stream_url", url);
            chapters.add(chapter);
        }
        json.add("chapters", chapters);
        json.addProperty("chapter_count", chapters.size());
        return json;
    }

    private JsonObject station(JsonObject station) {
        JsonObject json = station.deepCopy();
        json.remove("now_playing");
        JsonArray streams = new JsonArray();
        streams.add(obj("id", num(station, "id", 0) * 10, "url", server.base + "/media/radio/" + str(station, "id") + ".mp3",
                "priority", 1, "format", "mp3", "bitrate_kbps", 128, "is_online", true, "process_status", "ok"));
        json.add("streams", streams);
        JsonObject radio = library.getAsJsonObject("radio");
        JsonObject map = new JsonObject();
        for (JsonElement element : radio.getAsJsonArray("countries")) {
            JsonObject country = element.getAsJsonObject();
            if (str(country, "code").equalsIgnoreCase(str(station, "country_code"))) {
                map.add("country", obj("latitude", country.get("latitude"), "longitude", country.get("longitude"), "zoom", country.get("zoom")));
            }
        }
        for (JsonElement element : radio.getAsJsonArray("regions")) {
            JsonObject region = element.getAsJsonObject();
            if (str(region, "code").equals(str(station, "region_code"))) {
                map.add("region", obj("latitude", region.get("latitude"), "longitude", region.get("longitude"), "zoom", region.get("zoom")));
            }
        }
        json.add("map", map);
        return json;
    }

    // ---------------------------------------------------------------------------------------------
    // Lists

    private List<JsonObject> list(String key) {
        List<JsonObject> items = new ArrayList<>();
        library.getAsJsonArray(key).forEach(e -> items.add(e.getAsJsonObject()));
        return items;
    }

    private JsonObject find(String key, String id) {
        for (JsonObject item : list(key)) {
            if (str(item, "id").equals(id)) {
                return item;
            }
        }
        throw new StandInServer.ApiError(404, "NOT_FOUND", "Élément introuvable.");
    }

    private static boolean hasId(JsonObject item, String key, String id) {
        if (id == null || id.isBlank()) {
            return true;
        }
        for (JsonElement element : array(item, key)) {
            if (element.getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matches(HttpUrl url, String parameter, String value) {
        String wanted = url.queryParameter(parameter);
        return wanted == null || wanted.isBlank() || wanted.equalsIgnoreCase(value);
    }

    private static boolean searched(HttpUrl url, String text) {
        String search = url.queryParameter("search");
        return search == null || search.isBlank()
                || text.toLowerCase(Locale.ROOT).contains(search.trim().toLowerCase(Locale.ROOT));
    }

    /** The DRF page envelope: {"count","next","previous","results"}, pages of page_size (default 20, at most 100). */
    private static MockResponse page(HttpUrl url, List<JsonObject> items, Predicate<JsonObject> filter, Function<JsonObject, JsonObject> shape) {
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject item : items) {
            if (filter.test(item)) {
                kept.add(item);
            }
        }
        // A page of 0 or below, or one that is not a number, is read as page 1, and a page past
        // the end gives an empty results list with the full count; Django REST Framework's
        // page-number pagination answers all of these with a 404 instead.
        int page = Math.max(1, parseInt(url.queryParameter("page"), 1));
        // A page_size of 0 or below becomes 1 here, while Django REST Framework ignores a
        // page_size that is not a positive integer and falls back to its default size.
        int size = Math.min(100, Math.max(1, parseInt(url.queryParameter("page_size"), 20)));
        int from = Math.min(kept.size(), (page - 1) * size);
        int to = Math.min(kept.size(), from + size);
        JsonArray results = new JsonArray();
        for (JsonObject item : kept.subList(from, to)) {
            results.add(shape.apply(item));
        }
        return ok(obj("count", kept.size(),
                "next", to < kept.size() ? url.newBuilder().host("127.0.0.1").setQueryParameter("page", String.valueOf(page + 1)).build().toString() : null,
                "previous", page > 1 ? url.newBuilder().host("127.0.0.1").setQueryParameter("page", String.valueOf(page - 1)).build().toString() : null,
                "results", results));
    }

    static int parseInt(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
