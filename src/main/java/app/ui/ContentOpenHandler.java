/*
 * Handles two kinds of open request on a MainActivity receiver. Mode 0 plays a catch-up programme:
 * with no token it shows the gate view, otherwise it reuses or creates the activity's StreamPlayer
 * and replaces the content view with a PlayerOverlay for a CatalogItem built from the channel and
 * programme. Any other mode takes a home-row item and an open-directly flag and maps the item's
 * type to "series" or "vod". It then starts a background series lookup, opens the series screen,
 * shows the player, or falls back to a title search. Both branches return the same unit value.
 */
package app.ui;

import app.model.ApiClient;
import app.model.CatalogEpisode;
import app.model.CatalogItem;
import app.model.CatchUpChannel;
import app.model.CatchUpProgram;
import app.model.HomeContentItem;
import app.player.ui.StreamPlayer;
import app.ui2.PlayerOverlay;

import com.renmetor.tv.MainActivity;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Bound reference to a MainActivity handler: mode 0 plays a catch-up
 * programme, any other mode opens an item from the home rows.
 */
public final class ContentOpenHandler extends c2.f_2 implements b2.p_2 {

    /**
     * Set at construction and read on each call to j: 0 selects the catch-up branch, and every
     * other value selects the home-item branch.
     */
    public final int mode;

    /**
     * The first six arguments go unchanged to the superclass constructor; only mode is kept by
     * this class.
     */
    public ContentOpenHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, int mode) { super(arity, receiver, owner, name, signature, flags); this.mode = mode; }

    @Override
    public final Object j(Object p0, Object p1) {
        kotlin.Unit unit = N1.h_2.a;
        // The receiver bound at construction; both branches cast it to MainActivity, so it must be
        // one.
        Object receiver = this.l;
        switch (this.mode) {
            case 0: {
                CatchUpChannel channel = (CatchUpChannel) p0;
                CatchUpProgram program = (CatchUpProgram) p1;
                MainActivity activity = (MainActivity) receiver;
                String token = activity.store.getToken();
                // Without a token nothing is played and the gate view is shown instead.
                if (token == null) {
                    activity.buildGateView();
                } else {
                    // While the player is up, back returns to the catch-up screen through
                    // showCatchUp.
                    activity.backAction = new MainScreenActions(0, activity, MainActivity.class, "showCatchUp", "showCatchUp()V", 0, 11);
                    activity.setScreenAwake(true);
                    StreamPlayer player = activity.player;
                    // The player is created once and reused; a reused player first has its
                    // mime type cleared.
                    if (player == null) {
                        int playerMode = activity.store.getDeviceBufferSizeSeconds();
                        boolean hardware = activity.store.isHardwareAccelerationEnabled();
                        player = new StreamPlayer(playerMode, hardware, null, 12);
                        activity.player = player;
                    }
                    player.setMimeType(null);
                    // Uses the channel's stream id, the programme's title and description, and the
                    // channel icon as both images, with content type "catchup".
                    CatalogItem item = new CatalogItem(channel.streamId, program.title, channel.categoryId, channel.streamIcon, channel.streamIcon, program.description, "", "", "catchup", null, null, 3584);
                    // The key is unique per channel and programme start; for example, stream 42
                    // starting at 3600 gives "catchup:42:3600".
                    String key = "catchup:" + channel.streamId + ":" + program.startTimestamp;
                    int minutes = program.getDurationMinutes();
                    // For example, channel "News" with a 90-minute programme gives "News  •  90
                    // min".
                    String subtitle = channel.name + "  \u2022  " + minutes + " min";
                    UpdateTask onPlay = new UpdateTask(activity, token, channel, program, 1);
                    // The flag passed to the overlay is whether the active profile is a kids
                    // profile.
                    boolean autoPlay = activity.store.isActiveProfileKids();
                    String profileId = activity.store.getActiveProfileId();
                    MainScreenActions onBack = new MainScreenActions(0, activity, MainActivity.class, "showCatchUp", "showCatchUp()V", 0, 12);
                    ApiClient api = activity.callbacks;
                    activity.setContentView(new PlayerOverlay(activity, api, token, player, item, null, false, key, subtitle,
                            onPlay, autoPlay, profileId, onBack, 96).createView());
                }
                return unit;
            }
            default: {
                HomeContentItem homeItem = (HomeContentItem) p0;
                // The second argument is unboxed directly, so it must be a non-null Boolean in
                // this mode.
                boolean openDirectly = (Boolean) p1;
                MainActivity activity = (MainActivity) receiver;
                // When D gives null for the content id, the item is not opened by id and the code
                // ends in a search by title (last else).
                Integer id = j2.l_2.D(homeItem.contentId);
                String title = homeItem.title;
                if (id != null) {
                    int intValue = id;
                    Locale locale = Locale.ROOT;
                    String type = homeItem.contentType;
                    // Locale.ROOT keeps the lower-casing independent of the device locale, so
                    // "MOVIE" matches "movie" everywhere.
                    String lowerType = type.toLowerCase(locale);
                    // Maps the row's item type to the catalogue's content type
                    String contentType;
                    // episode, series, show and serie give "series"; vod, film and movie give
                    // "vod"; any other type passes through unchanged and keeps its original case.
                    switch (lowerType) {
                        case "episode":
                            contentType = "series";
                            break;
                        case "series":
                            contentType = "series";
                            break;
                        case "vod":
                            contentType = "vod";
                            break;
                        case "film":
                            contentType = "vod";
                            break;
                        case "show":
                            contentType = "series";
                            break;
                        case "movie":
                            contentType = "vod";
                            break;
                        case "serie":
                            contentType = "series";
                            break;
                        default:
                            contentType = type;
                            break;
                    }
                    // Case-insensitive, to agree with the lower-cased switch above.
                    boolean isEpisode = type.equalsIgnoreCase("episode");
                    String seriesIdText = homeItem.seriesId;
                    Integer seriesId;
                    if (seriesIdText != null) {
                        seriesId = j2.l_2.D(seriesIdText);
                    } else {
                        seriesId = null;
                    }
                    if (seriesId == null) {
                        if (isEpisode) {
                            seriesId = null;
                        } else {
                            seriesId = id;
                        }
                    }
                    String category = homeItem.categoryId;
                    String categoryText = category == null ? "" : category;
                    CatalogItem item = new CatalogItem(intValue, homeItem.title, categoryText, homeItem.logo, homeItem.backdrop, "", "", "", contentType, null, null, 3584);
                    // Only an episode without a usable seriesId reaches this branch, since every
                    // other type got its own id as seriesId above; its series must be looked up in
                    // the background first.
                    if (contentType.equals("series") && seriesId == null) {
                        String token = activity.store.getToken();
                        if (token == null) {
                            activity.buildGateView();
                        } else {
                            String profileId = activity.store.getActiveProfileId();
                            // While the lookup runs, back returns to the home screen.
                            activity.backAction = new MainScreenActions(0, activity, MainActivity.class, "showHome", "showHome()V", 0, 0);
                            activity.setContentView(MainActivity.createLoadingLayout(activity, false, 6));
                            // One flag is handed to both the runnable posted 12000 ms (12 s) later
                            // and the lookup task, which share it while the loading layout is
                            // shown.
                            AtomicBoolean finished = new AtomicBoolean(false);
                            activity.getWindow().getDecorView().postDelayed(new DispatchRunnable2(0, finished, activity), 12000L);
                            a.a_2.B(null, new LoadSeriesTask(activity, profileId, token, homeItem, intValue, item, finished), 31);
                        }
                    } else {
                        // Opens by series id when known, else by the item's own id; for example,
                        // episode 501 of series 77 targets 77 and passes 501 as the episode id.
                        int targetId = seriesId != null ? seriesId.intValue() : intValue;
                        String targetCategory = category == null ? "" : category;
                        CatalogItem target = new CatalogItem(targetId, homeItem.title, targetCategory, homeItem.logo, homeItem.backdrop, "", "", "", contentType, null, null, 3584);
                        String lowerType2 = type.toLowerCase(locale);
                        // Dispatches on the original type, not on contentType. Series-like types
                        // open the series screen, and an episode also carries its season and
                        // episode numbers. Vod-like types open the player with openDirectly, and
                        // an unmapped type falls through to the title search.
                        switch (lowerType2) {
                            case "episode": {
                                int season = homeItem.seasonNumber;
                                int episode = homeItem.episodeNumber;
                                MainActivity.openSeries$default(activity, target, new CatalogEpisode(intValue, season, episode, title), 4);
                                return unit;
                            }
                            case "series":
                                MainActivity.openSeries$default(activity, target, null, 6);
                                return unit;
                            case "vod":
                                MainActivity.showPlayer(activity, target, null, openDirectly, false, 16);
                                return unit;
                            case "film":
                                MainActivity.showPlayer(activity, target, null, openDirectly, false, 16);
                                return unit;
                            case "show":
                                MainActivity.openSeries$default(activity, target, null, 6);
                                return unit;
                            case "movie":
                                MainActivity.showPlayer(activity, target, null, openDirectly, false, 16);
                                return unit;
                            case "serie":
                                MainActivity.openSeries$default(activity, target, null, 6);
                                return unit;
                            default:
                                break;
                        }
                        activity.searchFor(title);
                    }
                } else {
                    activity.searchFor(title);
                }
                return unit;
            }
        }
    }

}
