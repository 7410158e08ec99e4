/*
 * Packs many small UI actions into one Runnable, choosing the action by the integer kind field.
 * Each constructor stores a kind and two references, target and payload, whose types depend on
 * that kind. run() copies both into locals, casts them to the types its case expects, and does one
 * focused step: showing a toast, restoring focus, rebuilding a list, animating a button or passing
 * an outcome to a callback. The fields are final, so any shared state lives in the activity,
 * screen, overlay or holder objects passed in. Callers must pair each kind with the matching
 * argument types and order, because a mismatch surfaces only as a ClassCastException when run()
 * executes.
 */
package app.ui;

import app.collections.CollectionUtils;
import app.collections.ListUtils;
import app.functions.ActionSink;
import app.lang.Checks;
import app.lang.Filter;
import app.lang.LongHolder;
import app.lang.ObjectHolder;
import app.model.ApiException;
import app.model.AppNotification;
import app.model.AppUpdateInfo;
import app.model.CatalogEpisode;
import app.model.CatalogItem;
import app.model.Category;
import app.model.CatchUpChannel;
import app.model.CurrentProfile;
import app.model.HomeContentItem;
import app.model.MusicTrack;
import app.model.SeriesDetails;
import app.player.ui.StreamPlayer;
import app.prefs.LocalStore;
import kotlin.Result.Failure;
import app.result.Outcome;
import app.support.Failures;
import app.text.StringUtils;
import app.ui.adapters.StreamCardAdapter;
import app.ui.login.AuthScreen;
import app.ui2.ActionRunnable;
import app.ui2.BrowseScreen;
import app.ui2.FocusFirstChildRunnable;
import app.ui2.GuideScreen;
import app.ui2.HomeScreen;
import app.ui2.LoadingBarsView2;
import app.ui2.MessageOverlay;
import app.ui2.MusicLibraryView;
import app.ui2.PlaybackClickListener;
import app.ui2.PlayerOverlay;
import app.ui2.Screen;
import app.ui2.SearchReturnState;
import app.ui2.ClickHandler;
import app.ui2.ViewUtils;
import app.ui2.PlaybackPayload;
import app.util.MathUtils;
import app.widget.GridRecyclerView;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.renmetor.tv.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * All three fields are final, so an instance always runs the same action on the same objects each
 * time it is posted.
 */
public final class DispatchRunnable2 implements Runnable {
    /**
     * Selects the switch branch in run(). Cases exist for 0 to 4, 6 and 10 to 28, and every other
     * value, including 5, 7, 8 and 9, falls to the default branch.
     */
    public final int kind;
    /**
     * Usually the screen, view or activity the action works on. For kinds 16, 18 and 20 it is
     * instead the result value handed to callbacks or the screen.
     */
    public final Object target;
    public final Object payload;
    /**
     * Fixes kind 16, so run() wraps the series in an Outcome and passes it to the stored callback.
     */
    public DispatchRunnable2(kotlin.jvm.functions.Function1 sink, SeriesDetails series) {
        this.kind = 16;
        this.payload = sink;
        this.target = series;
    }

    /**
     * Reads target and payload once into locals, then each case casts them to its own types. A
     * case returns as soon as its work is done, and most cases never fall through to another.
     */
    @Override
    public final void run() {
        Object self = this.target;
        Object data = this.payload;
        switch (this.kind) {
            case 0:
                int loadingFlags = MainActivity.defaultFlags;
                final AtomicBoolean completed = (AtomicBoolean) data;
                Checks.checkParameter("$completed", completed);
                MainActivity activity = (MainActivity) self;
                Checks.checkParameter("this$0", activity);
                // compareAndSet makes the toast and the home screen switch happen at most once,
                // even if this runnable and another path sharing the same flag both fire.
                // Whichever sets it first wins and the other does nothing.
                if (completed.compareAndSet(false, true)) {
                    // A duration of 0 is Toast.LENGTH_SHORT, and 1, used elsewhere here, is
                    // LENGTH_LONG.
                    Toast.makeText(activity, activity.getString(2131624527), 0).show();
                    activity.showHomeScreen(false);
                }
                return;
            case 1:
                int loadingFlags2 = MainActivity.defaultFlags;
                TextView button = (TextView) data;
                MainActivity activity2 = (MainActivity) self;
                Checks.checkParameter("this$0", activity2);
                // The corner radius is 56% of the button's shorter side, with a 16 dp floor. For
                // example, a 100 by 60 px button gives 60 * 0.56 = 33.6, truncated to 33 px, which
                // is then raised to the 16 dp value if that is larger.
                int size = Math.min(button.getWidth(), button.getHeight());
                int radius = (int) (size * 0.56f);
                int minRadius = ViewUtils.dpToPx(16, activity2);
                if (radius < minRadius) {
                    radius = minRadius;
                }
                Drawable play = activity2.getDrawable(2131165214);
                if (play != null) {
                    // mutate() gives this button its own drawable state, so the tint does not
                    // change other views that load the same resource. A tint of -1 is the ARGB int
                    // 0xFFFFFFFF, opaque white.
                    Drawable play2 = play.mutate();
                    if (play2 != null) {
                        play2.setTint(-1);
                        // Clears the compound drawables so the icon is drawn only once, through
                        // the rounded foreground.
                        button.setCompoundDrawables(null, null, null, null);
                        button.setForeground(new RoundedForegroundDrawable(radius, play2, 0));
                    }
                }
                return;
            case 2:
                final AppUpdateInfo update = (AppUpdateInfo) data;
                MainActivity activity3 = (MainActivity) self;
                Checks.checkParameter("this$0", activity3);
                // When no update is available, control skips to the final toast at the end of this
                // case.
                if (update.updateAvailable) {
                    int loadingFlags3 = MainActivity.defaultFlags;
                    String downloadUrl = StringUtils.trim(update.downloadUrl).toString();
                    Object failure;
                    String scheme;
                    // Extracts the scheme and lowercases it with Locale.ROOT so the check does not
                    // depend on the device language. Any exception is turned into a Failure and
                    // then into null, and a null scheme fails the check below. For example, a
                    // scheme written as HTTPS in capitals becomes https and passes, while ftp or a
                    // missing scheme is rejected.
                    try {
                        Uri parse = Uri.parse(downloadUrl);
                        failure = scheme = parse.getScheme();
                        if (scheme != null) {
                            Locale locale = Locale.ROOT;
                            Checks.checkExpression("ROOT", locale);
                            failure = scheme.toLowerCase(locale);
                            Checks.checkExpression("toLowerCase(...)", failure);
                        }
                    } catch (Throwable th) {
                        failure = Failures.create(th);
                    }
                    if (failure instanceof Failure) {
                        failure = null;
                    }
                    String scheme2 = (String) failure;
                    // Only web download links are accepted.
                    if (StringUtils.isBlank(downloadUrl) || !MathUtils.collectionOf(new String[]{"https", "http"}).contains(scheme2)) {
                        Toast.makeText(activity3, activity3.getString(2131624183), 1).show();
                        return;
                    }
                    // The overlay needs the window's content view to be a FrameLayout already
                    // attached to a window. Otherwise the fallback toast near the end of this
                    // branch is shown instead.
                    View contentView = activity3.getWindow().getDecorView().findViewById(android.R.id.content);
                    FrameLayout mainContainer = (contentView instanceof FrameLayout) ? ((FrameLayout) contentView) : null;
                    if (mainContainer != null && mainContainer.isAttachedToWindow()) {
                        // The attaching flag stops a second update overlay from being stacked
                        // while one is already shown. It is set to true just before show(), so a
                        // repeated run returns here.
                        if (activity3.attaching) {
                            return;
                        }
                        String versionLabel = update.latestVersionName;
                        // When the version name is blank, the numeric version code is shown
                        // instead.
                        if (StringUtils.isBlank(versionLabel)) {
                            versionLabel = String.valueOf(update.latestVersionCode);
                        }
                        // A size of zero or less uses a placeholder string. Otherwise bytes are
                        // divided by 1048576 and printed with one decimal place, using Locale.US
                        // so the decimal separator is always a dot. For example, 15728640 bytes
                        // gives 15.0 MB.
                        String sizeLabel = update.fileSize <= 0 ? activity3.getString(2131624574) : String.format(Locale.US, "%.1f MB", Arrays.copyOf(new Object[]{Double.valueOf(update.fileSize / 1048576.0)}, 1));
                        String releaseMessage = activity3.getString(2131624580, versionLabel, sizeLabel);
                        // Release notes are trimmed and placed after a newline, and blank notes
                        // are replaced by a fallback string.
                        releaseMessage = releaseMessage + '\n' + (StringUtils.isBlank(StringUtils.trim(update.releaseNotes).toString()) ? activity3.getString(2131624575) : StringUtils.trim(update.releaseNotes).toString());
                        // The notification id is built from the version code, so the same release
                        // always gets the same id. A blank checksum is passed as null, and a file
                        // size of zero or less is passed as null.
                        AppNotification notification = new AppNotification("manual-update-" + update.latestVersionCode, activity3.getString(2131624576), releaseMessage, null, activity3.getString(2131624117), downloadUrl, update.mandatory, "update", 1, 0, update.publishedAt, update.publishedAt, StringUtils.isBlank(StringUtils.trim(update.sha256).toString()) ? null : StringUtils.trim(update.sha256).toString(), update.fileSize > 0 ? Long.valueOf(update.fileSize) : null);
                        activity3.attaching = true;
                        // Shows the message overlay over the Home screen inside the content
                        // container, with the two handlers built from this activity.
                        new MessageOverlay(activity3, mainContainer, notification, Screen.Home, new ActivityLambda(activity3, notification, 0), new ChannelSelectHandler(activity3, 5)).show();
                        return;
                    }
                    Toast.makeText(activity3, activity3.getString(2131624577), 1).show();
                    return;
                }
                Toast.makeText(activity3, activity3.getString(2131623974), 1).show();
                return;
            case 3:
                MainActivity activity4 = (MainActivity) self;
                Checks.checkParameter("this$0", activity4);
                ApiException exception = (ApiException) data;
                // The exception may be null, and so may its message. Either case falls back to a
                // generic string so the toast always has text.
                String string = exception != null ? exception.getMessage() : null;
                if (string == null) {
                    string = activity4.getString(2131624311);
                    Checks.checkExpression("getString(...)", string);
                }
                Toast.makeText(activity4, string, 1).show();
                int bypassFlag2 = MainActivity.defaultFlags;
                // After reporting the error, the activity returns to the home screen without the
                // flag the other call sites also pass as false.
                activity4.showHomeScreen(false);
                return;
            case 4:
                MainActivity activity5 = (MainActivity) self;
                Checks.checkParameter("this$0", activity5);
                CurrentProfile session = (CurrentProfile) data;
                LocalStore localStore = activity5.store;
                // store is initialised later than construction, and throwUninitialized raises an
                // error if it is still missing. The throw null that follows is never reached; it
                // only ends the branch.
                if (localStore == null) {
                    Checks.throwUninitialized("store");
                    throw null;
                }
                // The chosen profile is saved before startPlayback(true) is called, so the store
                // already holds it when playback begins.
                localStore.saveActiveProfile(session.profile);
                activity5.startPlayback(true);
                return;
            case 6:
                ((kotlin.jvm.functions.Function1) data).invoke(self);
                return;
            case 10:
                EditText input = (EditText) data;
                AuthScreen authScreen2 = (AuthScreen) self;
                // Focus is requested before the keyboard is shown so the keyboard attaches to this
                // input. The screen's context is assumed to be the MainActivity.
                input.requestFocus();
                ViewUtils.showKeyboard((MainActivity) authScreen2.context, input);
                return;
            case 11:
                ScrollView scroll = (ScrollView) data;
                Checks.checkParameter("$scroll", scroll);
                LinearLayout list = (LinearLayout) self;
                Checks.checkParameter("$list", list);
                // Scrolls to the top both before and after focusing the first child, because
                // requestFocus can scroll the ScrollView to bring the focused view into sight. The
                // second call puts the list back at the top.
                scroll.scrollTo(0, 0);
                View child = list.getChildAt(0);
                if (child != null) {
                    child.requestFocus();
                }
                scroll.scrollTo(0, 0);
                return;
            case 12:
                c2.m_2 rateLimitedUntilMs = (c2.m_2) data;
                Checks.checkParameter("$rateLimitedUntilMs", rateLimitedUntilMs);
                FrameLayout activateButton = (FrameLayout) self;
                Checks.checkParameter("$activateButton", activateButton);
                // Clears the holder's value to zero, then enables, makes focusable and focuses the
                // activate button so the user can press it again.
                rateLimitedUntilMs.k = 0L;
                activateButton.setEnabled(true);
                activateButton.setFocusable(true);
                activateButton.requestFocus();
                return;
            case 13:
                ObjectHolder sizeGroup = (ObjectHolder) data;
                Checks.checkParameter("$sizeGroup", sizeGroup);
                PlayerOverlay overlay = (PlayerOverlay) self;
                Checks.checkParameter("this$0", overlay);
                Object sizeGroupView = sizeGroup.l;
                // Throws if the size group view has not been assigned yet.
                if (sizeGroupView == null) {
                    Checks.throwUninitialized("sizeGroup");
                    throw null;
                }
                // Child 1 of the size group holds the option views. If it is not a ViewGroup, or
                // has no child at the overlay's visibleCount index, nothing gets focus.
                View sizeRow = ((LinearLayout) sizeGroupView).getChildAt(1);
                ViewGroup options = (sizeRow instanceof ViewGroup) ? ((ViewGroup) sizeRow) : null;
                if (options != null) {
                    View child2 = options.getChildAt(overlay.visibleCount);
                    if (child2 != null) {
                        child2.requestFocus();
                    }
                }
                return;
            case 14:
                PlayerOverlay overlay2 = (PlayerOverlay) data;
                Checks.checkParameter("this$0", overlay2);
                CatalogEpisode currentEpisode = (CatalogEpisode) self;
                Checks.checkParameter("$currentEpisode", currentEpisode);
                PlaybackPayload playbackPayload = overlay2.currentItem;
                if (playbackPayload != null) {
                    CatalogEpisode catalogEpisode = playbackPayload.episode;
                    // Moves to the next episode (+1) only if the overlay still shows the same
                    // episode id and playback has ended. If the user switched episodes or is still
                    // playing, the intro-skip flag is just cleared so it can be scheduled again.
                    if (catalogEpisode != null && catalogEpisode.episodeId == currentEpisode.episodeId && overlay2.playback.isEnded()) {
                        overlay2.selectAdjacentEpisode(1);
                        return;
                    }
                }
                overlay2.introSkipScheduled = false;
                return;
            case 15:
                final BrowseScreen browseScreen = (BrowseScreen) data;
                Checks.checkParameter("this$0", browseScreen);
                final FrameLayout overlayLayout = (FrameLayout) self;
                Checks.checkParameter("$overlay", overlayLayout);
                // The browse screen's static helper removes this overlay layout.
                BrowseScreen.removeOverlay(browseScreen, overlayLayout);
                return;
            case 16:
                Object callback = data;
                ((kotlin.jvm.functions.Function1) callback).invoke(new Outcome((SeriesDetails) self));
                return;
            case 17:
                final BrowseScreen browseScreen2 = (BrowseScreen) data;
                Checks.checkParameter("this$0", browseScreen2);
                final TextView pulseButton = (TextView) self;
                Checks.checkParameter("$button", pulseButton);
                // Visibility 0 is View.VISIBLE. The scale-back animation over 520 ms runs only
                // while the pulse is active and the button is visible, and its end action is a
                // browse-screen ActionRunnable of kind 17.
                if (browseScreen2.pulseActive && pulseButton.getVisibility() == 0) {
                    pulseButton.animate().scaleX(1.0f).scaleY(1.0f).setDuration(520L).withEndAction(new ActionRunnable(browseScreen2, 17)).start();
                }
                return;
            case 18:
                // Every callback in the list, in list order, receives an Outcome wrapping the same
                // target. An empty list does nothing.
                Iterator<?> iterator = ((List) data).iterator();
                while (iterator.hasNext()) {
                    ((kotlin.jvm.functions.Function1) iterator.next()).invoke(new Outcome(self));
                }
                return;
            case 19:
                BrowseScreen browseScreen3 = (BrowseScreen) self;
                Checks.checkParameter("this$0", browseScreen3);
                // The payload is the load result, and a Failure leaves the screen as it is. A
                // success only changes the screen when the current category index points at an
                // existing category.
                if (!(data instanceof Failure)) {
                    List channels = (List) data;
                    Category category = (Category) ListUtils.getOrNull((List) browseScreen3.categories, browseScreen3.categoryIndex);
                    if (category != null) {
                        // For the favourites category, the whole category is shown again from the
                        // stored favourites of the current profile instead of refreshing items in
                        // place.
                        if (Checks.isEqual(category.id, browseScreen3.favoritesCategory.id)) {
                            browseScreen3.showCategory(category, browseScreen3.store.getCatalogFavorites(browseScreen3.session.getProfileKey()), false, false);
                        } else if (!((Collection) browseScreen3.items).isEmpty()) {
                            // The id of the selected item is taken before the list is replaced, so
                            // the same item can be found again after the refresh.
                            CatalogItem selectedItem = (CatalogItem) ListUtils.getOrNull((List) browseScreen3.items, browseScreen3.itemIndex);
                            Integer selectedItemId = selectedItem != null ? Integer.valueOf(selectedItem.id) : null;
                            Iterable items = (Iterable) browseScreen3.items;
                            LocalStore localStore2 = browseScreen3.store;
                            // Sized up front from the current list, then each item is replaced by
                            // the store's favourite-resolved copy, keeping the original order.
                            ArrayList refreshed = new ArrayList<>(CollectionUtils.sizeOrDefault(items));
                            for (Object catalogItem : items) {
                                refreshed.add(localStore2.resolveCatalogItemFavorite((CatalogItem) catalogItem));
                            }
                            browseScreen3.items = refreshed;
                            // Keep the previously selected item selected, otherwise clamp the old index.
                            int newIndex = -1;
                            if (selectedItemId != null) {
                                int position = 0;
                                Iterator<?> idIterator = ((List) browseScreen3.items).iterator();
                                while (idIterator.hasNext()) {
                                    if (((CatalogItem) idIterator.next()).id == selectedItemId.intValue()) {
                                        newIndex = position;
                                        break;
                                    }
                                    position++;
                                }
                            }
                            // Clamp example: if the old index was 7 and the id is no longer found
                            // in a 5-item list, maxIndex is 4 and itemIndex becomes 4. If the id
                            // is found at position 2, itemIndex becomes 2 whatever the old value
                            // was.
                            int maxIndex = ((List) browseScreen3.items).size() - 1;
                            browseScreen3.itemIndex = newIndex >= 0 ? newIndex : MathUtils.coerceIn(browseScreen3.itemIndex, 0, maxIndex < 0 ? 0 : maxIndex);
                            // A fresh adapter is built over the refreshed list, with a function
                            // reference bound to this screen's openGridItem.
                            StreamCardAdapter adapter = new StreamCardAdapter(
                                    browseScreen3.activity, (List) browseScreen3.items, new DispatchFunction(1, browseScreen3, BrowseScreen.class, "openGridItem", "openGridItem(I)V", 0, 8)
                            );
                            // An empty list marks no selection with -1. The list is not empty
                            // here, so the adapter gets the index computed above.
                            adapter.selectedIndex = ((Collection) browseScreen3.items).isEmpty() ? -1 : browseScreen3.itemIndex;
                            browseScreen3.adapter = adapter;
                            GridRecyclerView gridRecyclerView = browseScreen3.grid;
                            // The grid may not exist yet. In that case the adapter is only stored
                            // on the screen.
                            if (gridRecyclerView != null) {
                                gridRecyclerView.setAdapter(adapter);
                            }
                            CatalogItem selectedItem2 = (CatalogItem) ListUtils.getOrNull((List) browseScreen3.items, browseScreen3.itemIndex);
                            if (selectedItem2 != null) {
                                // Selects the item now at itemIndex again, passing true.
                                browseScreen3.selectItem(selectedItem2, true);
                                return;
                            }
                            return;
                        }
                    }
                }
                return;
            case 20:
                // For this kind the payload is the guide screen and the target is the load result,
                // the reverse of most other kinds.
                GuideScreen guide = (GuideScreen) data;
                View loader = guide.loader;
                if (loader == null) {
                    Checks.throwUninitialized("loader");
                    throw null;
                }
                // Visibility 8 is View.GONE. The loader is hidden before the result is checked, so
                // it also disappears on failure.
                loader.setVisibility(8);
                MainActivity guideActivity = guide.activity;
                if (!(self instanceof Failure)) {
                    guide.channels = (List) self;
                    // An empty channel list shows a status message instead of building rows.
                    if (((List) self).isEmpty()) {
                        String emptyLabel = guideActivity.getString(2131624343);
                        Checks.checkExpression("getString(...)", emptyLabel);
                        TextView textView = guide.status;
                        if (textView == null) {
                            Checks.throwUninitialized("status");
                            throw null;
                        }
                        textView.setText(emptyLabel);
                        View view2 = guide.status;
                        if (view2 == null) {
                            Checks.throwUninitialized("status");
                            throw null;
                        }
                        view2.setVisibility(0);
                    } else {
                        View view3 = guide.status;
                        if (view3 == null) {
                            Checks.throwUninitialized("status");
                            throw null;
                        }
                        view3.setVisibility(8);
                        // Decided before the lists are rebuilt: focus goes to the first category
                        // row only when no channel id was preselected.
                        boolean focusFirst = guide.selectedId == null;
                        ViewGroup viewGroup = guide.categoryList;
                        if (viewGroup == null) {
                            Checks.throwUninitialized("categoryList");
                            throw null;
                        }
                        // All four lists are cleared so a repeated load does not add duplicate
                        // rows.
                        viewGroup.removeAllViews();
                        ViewGroup viewGroup2 = guide.channelList;
                        if (viewGroup2 == null) {
                            Checks.throwUninitialized("channelList");
                            throw null;
                        }
                        viewGroup2.removeAllViews();
                        ViewGroup viewGroup3 = guide.dateList;
                        if (viewGroup3 == null) {
                            Checks.throwUninitialized("dateList");
                            throw null;
                        }
                        viewGroup3.removeAllViews();
                        ViewGroup viewGroup4 = guide.programList;
                        if (viewGroup4 == null) {
                            Checks.throwUninitialized("programList");
                            throw null;
                        }
                        viewGroup4.removeAllViews();
                        TextView textView2 = guide.headingView;
                        if (textView2 == null) {
                            Checks.throwUninitialized("heading");
                            throw null;
                        }
                        textView2.setText(guideActivity.getString(2131624425));
                        // One row per category, keeping the first channel of each.
                        HashSet<String> seenCategories = new HashSet<>();
                        ArrayList<CatchUpChannel> distinctChannels = new ArrayList<>();
                        // Channels A and B in group g1 and C in group g2 keep only A and C, in
                        // their original order.
                        for (Object channel : (List) guide.channels) {
                            if (seenCategories.add(GuideScreen.groupKey((CatchUpChannel) channel))) {
                                distinctChannels.add((CatchUpChannel) channel);
                            }
                        }
                        for (final CatchUpChannel catchUpChannel : distinctChannels) {

                            final String title = GuideScreen.groupKey(catchUpChannel);
                            // Counts every channel in this row's group. In the example above, A's
                            // row shows a count of 2 and C's row a count of 1. The ++ check throws
                            // only if the count wraps past Integer.MAX_VALUE.
                            int programCount = 0;
                            for (Object other : (List) guide.channels) {
                                if (GuideScreen.groupKey((CatchUpChannel) other).equals(title) && ++programCount < 0) {
                                    throw new ArithmeticException("Count overflow has happened.");
                                }
                            }
                            String programText = guideActivity.getString(2131624049, Integer.valueOf(programCount));
                            String name = catchUpChannel.name;
                            // The row shows the name of the first channel in its group together
                            // with the formatted count.
                            View row = guide.createTextTile(name, programText);
                            View backButton = guide.backButton;
                            if (backButton == null) {
                                Checks.throwUninitialized("backButton");
                                throw null;
                            }
                            // Pressing left from a row moves focus to the back button.
                            row.setNextFocusLeftId(backButton.getId());
                            row.setOnClickListener(new ClickHandler(12, guide, title));
                            ViewGroup viewGroup5 = guide.categoryList;
                            if (viewGroup5 == null) {
                                Checks.throwUninitialized("categoryList");
                                throw null;
                            }
                            // Rows are 40 dp high on compact screens and 46 dp otherwise, with a 6
                            // dp bottom margin.
                            int rowHeightDp = ViewUtils.isCompact(guideActivity) ? 40 : 46;
                            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, ViewUtils.dpToPx(rowHeightDp, guideActivity));
                            ViewUtils.setMargins(rowParams, 0, 0, 0, ViewUtils.dpToPx(6, guideActivity), 7);
                            viewGroup5.addView(row, rowParams);

                            final LinearLayout viewGroup6 = guide.categoryList;
                            if (viewGroup6 == null) {
                                Checks.throwUninitialized("categoryList");
                                throw null;
                            }
                            row.setOnKeyListener(new KeyHandler(viewGroup6, row, guide, 3));

                        }
                        if (focusFirst) {
                            final View viewGroup7 = guide.categoryList;
                            if (viewGroup7 == null) {
                                Checks.throwUninitialized("categoryList");
                                throw null;
                            }
                            // Posted rather than done at once, so focus is requested after the new
                            // rows have been attached and laid out.
                            viewGroup7.post(new FocusFirstChildRunnable(guide, 1));
                        }
                        Integer num = guide.selectedId;
                        if (num != null) {
                            int i2 = num.intValue();
                            Object next2 = null;
                            // Finds the first channel whose streamId matches the preselected id.
                            // If none matches, no group or schedule is opened.
                            Iterator<?> it2 = ((List) guide.channels).iterator();
                            while (it2.hasNext()) {
                                Object next4 = it2.next();
                                if (((CatchUpChannel) next4).streamId == i2) {
                                    next2 = next4;
                                    break;
                                }
                            }
                            if (next2 != null) {
                                // Opens the matching channel's group and loads its schedule with
                                // the guide's current filter.
                                guide.showChannels(GuideScreen.groupKey((CatchUpChannel) next2), false);
                                guide.loadSchedule((CatchUpChannel) next2, guide.filter);
                            }
                        }
                    }
                }
                // When the result holds a failure, the status view shows its message, or a
                // fallback string when the message is null.
                Throwable loadError = Outcome.exceptionOf(self);
                if (loadError != null) {
                    String message = loadError.getMessage();
                    if (message == null) {
                        message = guideActivity.getString(2131624469);
                        Checks.checkExpression("getString(...)", message);
                    }
                    TextView textView4 = guide.status;
                    if (textView4 == null) {
                        Checks.throwUninitialized("status");
                        throw null;
                    }
                    textView4.setText(message);
                    View view6 = guide.status;
                    if (view6 == null) {
                        Checks.throwUninitialized("status");
                        throw null;
                    }
                    view6.setVisibility(0);
                    return;
                }
                return;
            case 21:
                TextView button2 = (TextView) data;
                HomeScreen homeScreen = (HomeScreen) self;
                Checks.checkParameter("this$0", homeScreen);
                // Same rounded icon as kind 1, but with an 18 dp floor and the other style value.
                // For example, a 40 px high button gives 22 px, which is then raised to 18 dp if
                // that is larger.
                int size3 = Math.min(button2.getWidth(), button2.getHeight());
                int radius3 = (int) (size3 * 0.56f);
                int minRadius3 = ViewUtils.dpToPx(18, homeScreen.activity);
                if (radius3 < minRadius3) {
                    radius3 = minRadius3;
                }
                Drawable play3 = homeScreen.activity.getDrawable(2131165214);
                if (play3 != null) {
                    Drawable play4 = play3.mutate();
                    if (play4 != null) {
                        play4.setTint(-1);
                        button2.setCompoundDrawables(null, null, null, null);
                        button2.setForeground(new RoundedForegroundDrawable(radius3, play4, 1));
                    }
                }
                return;
            case 22:
                ObjectHolder menuViews = (ObjectHolder) data;
                Checks.checkParameter("$menuViews", menuViews);
                View menuSelector = (View) self;
                Checks.checkParameter("$menuSelector", menuSelector);
                Iterable views = (Iterable) menuViews.l;
                // Hide the selector once no menu entry holds the focus.
                if (!(views instanceof Collection) || !((Collection) views).isEmpty()) {
                    for (Object menuView : views) {
                        if (((FrameLayout) menuView).hasFocus()) {
                            return;
                        }
                    }
                    // Visibility 4 is View.INVISIBLE, which hides the selector but keeps its space
                    // in the layout.
                    menuSelector.setVisibility(4);
                    return;
                }

                menuSelector.setVisibility(4);
                return;
            case 23:
                ObjectHolder menuViews2 = (ObjectHolder) data;
                Checks.checkParameter("$menuViews", menuViews2);
                Filter focusedIndex = (Filter) self;
                Checks.checkParameter("$selectedIndex", focusedIndex);
                ((FrameLayout) ((List) menuViews2.l).get(focusedIndex.k)).requestFocus();
                return;
            case 24:
                View root = (FrameLayout) data;
                Checks.checkParameter("$root", root);
                MessageOverlay messageOverlay = (MessageOverlay) self;
                Checks.checkParameter("this$0", messageOverlay);
                // Brings the overlay root to the top of its parent's drawing order, then focuses
                // the primary button when there is one.
                root.bringToFront();
                View primaryButton = messageOverlay.primaryButton;
                if (primaryButton != null) {
                    primaryButton.requestFocus();
                    return;
                }
                return;
            case 25:
                MusicLibraryView musicView = (MusicLibraryView) data;
                HomeContentItem item = (HomeContentItem) self;
                Checks.checkParameter("$item", item);
                // Does nothing once the view has been released, so a late post cannot open an item
                // on a torn-down view.
                if (!musicView.released) {
                    musicView.openHistoryItem(item);
                    return;
                }
                return;
            case 26:
                MusicLibraryView musicView2 = (MusicLibraryView) data;
                Checks.checkParameter("this$0", musicView2);
                SearchReturnState scrollState = (SearchReturnState) self;
                ScrollView trackScrollView = musicView2.trackScrollView;
                if (trackScrollView == null) {
                    Checks.throwUninitialized("trackScrollView");
                    throw null;
                }
                // Restores the saved vertical scroll position of the track list, and throws if the
                // scroll view is not built yet.
                trackScrollView.scrollTo(0, scrollState.scrollY);
                return;
            case 27:
                MusicLibraryView musicView3 = (MusicLibraryView) data;
                Checks.checkParameter("this$0", musicView3);
                MusicTrack track = (MusicTrack) self;
                if (musicView3.released) {
                    return;
                }
                MusicTrack currentTrack = musicView3.currentTrack;
                // Updates the controls only if the view is still live and this track is still the
                // current one, compared by id. A runnable posted for an earlier track does
                // nothing.
                if (currentTrack != null && currentTrack.id == track.id) {
                    TextView playPause = musicView3.playPause;
                    if (playPause == null) {
                        Checks.throwUninitialized("playPause");
                        throw null;
                    }
                    playPause.setText("\u2161");
                    LoadingBarsView2 equalizer = musicView3.playerEqualizer;
                    if (equalizer == null) {
                        Checks.throwUninitialized("playerEqualizer");
                        throw null;
                    }
                    // Starts the equalizer, swaps the play/pause click listener, saves progress
                    // with the flags false and true, then refreshes the media notification, in
                    // that order.
                    equalizer.setAnimating(true);
                    TextView playPause2 = musicView3.playPause;
                    if (playPause2 == null) {
                        Checks.throwUninitialized("playPause");
                        throw null;
                    }
                    playPause2.setOnClickListener(new PlaybackClickListener(musicView3, track, 1));
                    musicView3.saveProgress(track, false, true);
                    musicView3.updateMediaNotification(true);
                    return;
                }
                return;
            case 28:
                String query = (String) data;
                Checks.checkParameter("$query", query);
                MusicLibraryView musicView4 = (MusicLibraryView) self;
                Checks.checkParameter("this$0", musicView4);
                // Queries of two or more characters trigger a search. For example, "a" or an empty
                // string resets the search, while "ab" searches.
                if (query.length() >= 2) {
                    musicView4.search(query, true);
                    return;
                } else {
                    musicView4.resetSearch();
                    return;
                }
            default:
                // Reached by any kind without its own case. The target is a Throwable and the
                // payload a music view.
                Throwable failure2 = (Throwable) self;
                MusicLibraryView musicView5 = (MusicLibraryView) data;
                if (failure2 instanceof ApiException) {
                    Integer error = ((ApiException) failure2).statusCode;
                    // A 401 status, or the error code SESSION_INVALID or DEVICE_REPLACED, hands
                    // off to the view's onAuthExpired and stops here.
                    if ((error != null && error.intValue() == 401) || ((ApiException) failure2).getErrorCode().equals("SESSION_INVALID") || ((ApiException) failure2).getErrorCode().equals("DEVICE_REPLACED")) {
                        musicView5.onAuthExpired.d();
                        return;
                    }
                }
                // A disabled or expired account stops the equalizer, releases the player and
                // clears the reference. Any other failure is ignored.
                if ((failure2 instanceof ApiException) && MathUtils.collectionOf(new String[]{"ACCOUNT_DISABLED", "ACCOUNT_EXPIRED"}).contains(((ApiException) failure2).getErrorCode())) {
                    LoadingBarsView2 equalizer2 = musicView5.playerEqualizer;
                    if (equalizer2 != null) {
                        equalizer2.setAnimating(false);
                    }
                    StreamPlayer streamPlayer = musicView5.player;
                    if (streamPlayer != null) {
                        streamPlayer.release();
                    }
                    musicView5.player = null;
                    return;
                }
                return;
        }
    }

    /**
     * The general constructor takes data before self: data becomes payload and self becomes
     * target.
     */
    public DispatchRunnable2(int kind, Object data, Object self) {
        this.kind = kind;
        this.payload = data;
        this.target = self;
    }

    /**
     * Fixes kind 6, so run() invokes the lambda with the String target.
     */
    public DispatchRunnable2(kotlin.jvm.functions.Function1 lambda, String str) {
        this.kind = 6;
        this.payload = lambda;
        this.target = str;
    }

    /**
     * Unlike the general constructor, the activity argument becomes the target and the last
     * argument the payload, as kinds 0 to 4 expect.
     */
    public DispatchRunnable2(int i, MainActivity mainActivity, Object obj) {
        this.kind = i;
        this.target = mainActivity;
        this.payload = obj;
    }
}
