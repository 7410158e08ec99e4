/*
 * Single-argument callback whose mode, fixed at construction, picks one of seven unrelated
 * actions; owner, subject and extra are cast to different types in each branch. Modes 0, 1, 2 and
 * 5 turn audio command strings (NEXT, PREVIOUS, PLAY_PAUSE, STOP, RESTART) into player calls and
 * UI updates on an audiobook, music, podcast or radio screen, and refresh the ongoing notification
 * on PLAY_PAUSE. Mode 3 validates a profile name and starts a save, mode 4 forwards a radio
 * message to the UI thread, and any other mode adds a title and a button to a settings layout.
 * Each branch that completes returns N1.h_2.a.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.AudiobookChapter;
import app.model.AudiobookItem;
import app.model.MusicTrack;
import app.model.PodcastEpisode;
import app.model.ProfileInfo;
import app.model.RadioStation;
import app.notification.NotificationUpdater;
import app.player.ui.StreamPlayer;
import app.ui.ApiLambda;
import app.ui.CoroutineTask;
import app.ui.DispatchTask;
import com.renmetor.tv.player.BackgroundAudioService;

public final class PlaybackCommandHandler extends c2.i_2 implements b2.l_2 {

    // Selects which handler body runs in b()
    public final int mode;

    /**
     * Screen the branch acts on: AudiobookBrowser (0), MusicLibraryView (1), PodcastBrowser (2),
     * ActivityHost (3), RadioPanel (4 and 5) or SettingsViewBuilder (any other mode).
     */
    public final Object owner;

    /**
     * By mode: AudiobookChapter, MusicTrack, PodcastEpisode, a hint TextView, RadioStation (4 and
     * 5), or the settings title String.
     */
    public final Object subject;

    /**
     * By mode: AudiobookItem, a String for the notification (1, 2 and 5), ProfileInfo,
     * PlayerBarHolder (4), or the button's b2.a_2 action.
     */
    public final Object extra;

    @Override
    public final Object b(Object obj) {
        // Both defaults matter. playing stays false when there is no player, so PLAY_PAUSE then
        // shows ▶ and stops the equalizer. textView stays null when mode 5 has no
        // nowPlayingHolder.
        boolean playing = false;
        TextView textView = null;
        switch (this.mode) {
            case 0:
                String str = (String) obj;
                c2.h_2.e("command", str);
                AudiobookBrowser audiobookBrowser = (AudiobookBrowser) this.owner;
                // Commands that arrive after the screen is released are dropped, and the branch
                // still returns normally.
                if (!audiobookBrowser.released) {
                    int hashCode = str.hashCode();
                    AudiobookChapter audiobookChapter = (AudiobookChapter) this.subject;
                    // The hash only narrows the choice and equals confirms it, so an unknown
                    // command or a colliding hash falls through every case and does nothing.
                    switch (hashCode) {
                        case -556824422:
                            if (str.equals("com.renmetor.tv.audio.NEXT")) {
                                AudiobookBrowser.stepChapter(audiobookBrowser, 1);
                                break;
                            }
                            break;
                        case -556661335:
                            if (str.equals("com.renmetor.tv.audio.STOP")) {
                                // Progress is saved while the player still exists; the player is
                                // then released and the field cleared, so later commands see no
                                // player.
                                audiobookBrowser.saveProgress(audiobookChapter, false, true);
                                StreamPlayer streamPlayer = audiobookBrowser.player;
                                if (streamPlayer != null) {
                                    streamPlayer.release();
                                }
                                audiobookBrowser.player = null;
                                TextView textView2 = audiobookBrowser.playPauseButton;
                                if (textView2 != null) {
                                    // A missing playPauseButton ends in an exception, but only
                                    // after the player has already been released.
                                    textView2.setText("▶");
                                    audiobookBrowser.updateChapterHighlights();
                                    break;
                                } else {
                                    c2.h_2.h("playPauseButton");
                                    throw null;
                                }
                            }
                            break;
                        case -1176385166:
                            if (str.equals("com.renmetor.tv.audio.PLAY_PAUSE")) {
                                StreamPlayer streamPlayer2 = audiobookBrowser.player;
                                // No player counts as not playing, so the button shows ▶ and false
                                // is passed to the notification.
                                boolean isPlaying = streamPlayer2 != null ? streamPlayer2.togglePlayPause() : false;
                                TextView textView3 = audiobookBrowser.playPauseButton;
                                if (textView3 != null) {
                                    textView3.setText(!isPlaying ? "▶" : "Ⅱ");
                                    audiobookBrowser.updateChapterHighlights();
                                    ApiLambda apiLambda = BackgroundAudioService.companion;
                                    // The notification gets the chapter title and the title of
                                    // extra; extra is cast only on this path.
                                    NotificationUpdater.showOngoingSafe(audiobookBrowser.activity, audiobookChapter.title, ((AudiobookItem) this.extra).title, isPlaying, true);
                                    break;
                                } else {
                                    c2.h_2.h("playPauseButton");
                                    throw null;
                                }
                            }
                            break;
                        case -1014266594:
                            if (str.equals("com.renmetor.tv.audio.PREVIOUS")) {
                                // stepChapter receives -1 here and 1 for NEXT; any chapter bounds
                                // are left to it.
                                AudiobookBrowser.stepChapter(audiobookBrowser, -1);
                                break;
                            }
                            break;
                        case -1942163736:
                            if (str.equals("com.renmetor.tv.audio.RESTART")) {
                                StreamPlayer streamPlayer3 = audiobookBrowser.player;
                                if (streamPlayer3 != null) {
                                    // RESTART seeks to 0 and does nothing without a player; the
                                    // button label is not touched.
                                    streamPlayer3.seekTo(0L);
                                    break;
                                }
                            }
                            break;
                    }
                }
                return N1.h_2.a;
            case 1:
                String str3 = (String) obj;
                c2.h_2.e("command", str3);
                MusicLibraryView musicLibraryView = (MusicLibraryView) this.owner;
                if (!musicLibraryView.released) {
                    int hashCode2 = str3.hashCode();
                    Context context = musicLibraryView.activity;
                    switch (hashCode2) {
                        case -556824422:
                            if (str3.equals("com.renmetor.tv.audio.NEXT")) {
                                musicLibraryView.playRelative(1);
                                break;
                            }
                            break;
                        case -556661335:
                            if (str3.equals("com.renmetor.tv.audio.STOP")) {
                                MusicTrack musicTrack = musicLibraryView.currentTrack;
                                if (musicTrack != null) {
                                    StreamPlayer streamPlayer4 = musicLibraryView.player;
                                    // Progress is saved only when there is a current track; the
                                    // second argument is true only if a player exists and reports
                                    // ended.
                                    musicLibraryView.saveProgress(musicTrack, streamPlayer4 != null && streamPlayer4.isEnded(), true);
                                }
                                StreamPlayer streamPlayer5 = musicLibraryView.player;
                                if (streamPlayer5 != null) {
                                    // The callbacks are cleared first, then the player is released
                                    // and the field set to null.
                                    streamPlayer5.sessionCallback = null;
                                    streamPlayer5.pendingCallback = null;
                                }
                                if (streamPlayer5 != null) {
                                    streamPlayer5.release();
                                }
                                musicLibraryView.player = null;
                                TextView textView4 = musicLibraryView.playPause;
                                if (textView4 == null) {
                                    c2.h_2.h("playPause");
                                    throw null;
                                }
                                // With the player gone, the button, equalizer and detail line are
                                // reset in turn; a missing view ends in an exception midway,
                                // leaving the earlier resets in place.
                                textView4.setText("▶");
                                LoadingBarsView2 loadingBarsView2 = musicLibraryView.playerEqualizer;
                                if (loadingBarsView2 == null) {
                                    c2.h_2.h("playerEqualizer");
                                    throw null;
                                }
                                loadingBarsView2.setAnimating(false);
                                TextView textView5 = musicLibraryView.playerDetail;
                                if (textView5 != null) {
                                    textView5.setText(context.getString(2131624306));
                                    break;
                                } else {
                                    c2.h_2.h("playerDetail");
                                    throw null;
                                }
                            }
                            break;
                        case -1176385166:
                            if (str3.equals("com.renmetor.tv.audio.PLAY_PAUSE")) {
                                StreamPlayer streamPlayer6 = musicLibraryView.player;
                                if (streamPlayer6 != null) {
                                    playing = streamPlayer6.togglePlayPause();
                                }
                                TextView textView6 = musicLibraryView.playPause;
                                if (textView6 == null) {
                                    c2.h_2.h("playPause");
                                    throw null;
                                }
                                textView6.setText(!playing ? "▶" : "Ⅱ");
                                LoadingBarsView2 loadingBarsView22 = musicLibraryView.playerEqualizer;
                                if (loadingBarsView22 == null) {
                                    c2.h_2.h("playerEqualizer");
                                    throw null;
                                }
                                // The equalizer animates exactly when togglePlayPause returned
                                // true.
                                loadingBarsView22.setAnimating(playing);
                                ApiLambda apiLambda2 = BackgroundAudioService.companion;
                                // subject is cast to MusicTrack here, and extra supplies the
                                // notification's second text.
                                NotificationUpdater.showOngoingSafe(context, ((MusicTrack) this.subject).title, (String) this.extra, playing, true);
                                break;
                            }
                            break;
                        case -1014266594:
                            if (str3.equals("com.renmetor.tv.audio.PREVIOUS")) {
                                musicLibraryView.playRelative(-1);
                                break;
                            }
                            break;
                        case -1942163736:
                            if (str3.equals("com.renmetor.tv.audio.RESTART")) {
                                // Unlike the audiobook branch, RESTART here calls replayCurrent
                                // instead of seeking.
                                musicLibraryView.replayCurrent();
                                break;
                            }
                            break;
                    }
                }
                return N1.h_2.a;
            case 2:
                String str4 = (String) obj;
                c2.h_2.e("command", str4);
                PodcastBrowser podcastBrowser = (PodcastBrowser) this.owner;
                // This screen is gated on episodeCursorBusy rather than a released flag, so
                // commands are dropped while that flag is true.
                if (!podcastBrowser.episodeCursorBusy) {
                    // String switch: a command that matches no case does nothing.
                    switch (str4) {
                        case "com.renmetor.tv.audio.NEXT":
                            PodcastBrowser.skipEpisode(podcastBrowser, 1);
                            break;
                        case "com.renmetor.tv.audio.PREVIOUS":
                            PodcastBrowser.skipEpisode(podcastBrowser, -1);
                            break;
                        case "com.renmetor.tv.audio.RESTART":
                            StreamPlayer streamPlayer7 = podcastBrowser.player;
                            if (streamPlayer7 != null) {
                                // Seeking back by the current position lands at the start; a
                                // position of 90000 gives seekBy(-90000).
                                streamPlayer7.seekBy(-streamPlayer7.getCurrentPosition());
                            }
                            break;
                        case "com.renmetor.tv.audio.STOP":
                            // Unlike the audiobook and music branches, STOP here saves no progress
                            // before releasing the player.
                            StreamPlayer streamPlayer8 = podcastBrowser.player;
                            if (streamPlayer8 != null) {
                                streamPlayer8.release();
                            }
                            podcastBrowser.player = null;
                            TextView textView7 = podcastBrowser.playPauseButton;
                            if (textView7 == null) {
                                c2.h_2.h("playPauseButton");
                                throw null;
                            }
                            textView7.setText("▶");
                            podcastBrowser.refreshEpisodeHighlights();
                            break;
                        case "com.renmetor.tv.audio.PLAY_PAUSE":
                            StreamPlayer streamPlayer9 = podcastBrowser.player;
                            if (streamPlayer9 != null) {
                                playing = streamPlayer9.togglePlayPause();
                            }
                            TextView textView8 = podcastBrowser.playPauseButton;
                            if (textView8 == null) {
                                c2.h_2.h("playPauseButton");
                                throw null;
                            }
                            textView8.setText(!playing ? "▶" : "Ⅱ");
                            // refreshEpisodeHighlights runs after the label changes, on both STOP
                            // and PLAY_PAUSE.
                            podcastBrowser.refreshEpisodeHighlights();
                            ApiLambda apiLambda3 = BackgroundAudioService.companion;
                            NotificationUpdater.showOngoingSafe(podcastBrowser.activity, ((PodcastEpisode) this.subject).title, (String) this.extra, playing, true);
                            break;
                    }
                }
                return N1.h_2.a;
            case 3:
                String str5 = (String) obj;
                // Mode 3 receives the typed name rather than a command.
                c2.h_2.e("name", str5);
                boolean blank = j2.e_2.O(str5);
                ActivityHost activityHost = (ActivityHost) this.owner;
                TextView textView9 = (TextView) this.subject;
                // When blank is true, showHint puts an error string on the hint view and nothing
                // is started.
                if (blank) {
                    String string = activityHost.activity.getString(2131624137);
                    c2.h_2.d("getString(...)", string);
                    ActivityHost.showHint(activityHost, textView9, string);
                } else {
                    ProfileInfo profileInfo = (ProfileInfo) this.extra;
                    String string2 = activityHost.activity.getString(2131624582);
                    c2.h_2.d("getString(...)", string2);
                    // The inner task, with last argument 16, carries host, profile and name. It is
                    // wrapped with the host and hint view in a second task (last argument 15) that
                    // goes to a.a_2.B, after the hint already shows string2.
                    CoroutineTask coroutineTask = new CoroutineTask(activityHost, profileInfo, str5, 16);
                    textView9.setText(string2);
                    textView9.setVisibility(0);
                    a.a_2.B(null, new CoroutineTask(coroutineTask, activityHost, textView9, 15), 31);
                }
                return N1.h_2.a;
            case 4:
                String str6 = (String) obj;
                c2.h_2.e("message", str6);
                RadioPanel radioPanel = (RadioPanel) this.owner;
                // All view work is handed to runOnUiThread inside a DispatchTask, so this call
                // returns before that work runs.
                radioPanel.activity.runOnUiThread(new DispatchTask(radioPanel, (RadioStation) this.subject, (PlayerBarHolder) this.extra, str6, 14));
                return N1.h_2.a;
            case 5:
                String str7 = (String) obj;
                c2.h_2.e("command", str7);
                RadioPanel radioPanel2 = (RadioPanel) this.owner;
                if (!radioPanel2.released) {
                    // Radio handles only PLAY_PAUSE and STOP; NEXT, PREVIOUS and RESTART are
                    // ignored here.
                    boolean isPlayPause = str7.equals("com.renmetor.tv.audio.PLAY_PAUSE");
                    Object obj2 = this.subject;
                    Context context2 = radioPanel2.activity;
                    if (isPlayPause) {
                        StreamPlayer streamPlayer10 = radioPanel2.playerSession;
                        boolean isPlaying2 = streamPlayer10 != null ? streamPlayer10.togglePlayPause() : false;
                        PlayerBarHolder playerBarHolder = radioPanel2.nowPlayingHolder;
                        // nowPlayingHolder may be null and is read and checked again before each
                        // use, so a missing bar skips the view updates but not the toggle or the
                        // notification.
                        TextView textView10 = playerBarHolder != null ? playerBarHolder.button : null;
                        if (textView10 != null) {
                            textView10.setText(!isPlaying2 ? "▶" : "Ⅱ");
                        }
                        PlayerBarHolder playerBarHolder2 = radioPanel2.nowPlayingHolder;
                        if (playerBarHolder2 != null) {
                            playerBarHolder2.equalizer.setAnimating(isPlaying2);
                        }
                        ApiLambda apiLambda4 = BackgroundAudioService.companion;
                        // The station name and extra go to the notification, with false as the
                        // last flag where the other screens pass true.
                        NotificationUpdater.showOngoingSafe(context2, ((RadioStation) obj2).stationName, (String) this.extra, isPlaying2, false);
                    } else if (str7.equals("com.renmetor.tv.audio.STOP")) {
                        // resetPlayer runs first; the button and detail line are then updated only
                        // if the bar and its views exist.
                        radioPanel2.resetPlayer();
                        PlayerBarHolder playerBarHolder3 = radioPanel2.nowPlayingHolder;
                        TextView textView11 = playerBarHolder3 != null ? playerBarHolder3.button : null;
                        if (textView11 != null) {
                            textView11.setText("▶");
                        }
                        PlayerBarHolder playerBarHolder4 = radioPanel2.nowPlayingHolder;
                        if (playerBarHolder4 != null) {
                            textView = playerBarHolder4.detail;
                        }
                        if (textView != null) {
                            textView.setText(context2.getString(2131624448));
                        }
                    }
                }
                return N1.h_2.a;
            default:
                // In this mode obj is the LinearLayout being filled, and views are appended in
                // order, title first.
                LinearLayout linearLayout = (LinearLayout) obj;
                c2.h_2.e("$this$shell", linearLayout);
                SettingsViewBuilder settingsViewBuilder = (SettingsViewBuilder) this.owner;
                linearLayout.addView(ViewUtils.createTextViewWithDefaults((Activity) settingsViewBuilder.context, (String) this.subject, 42.0f, 0, true, 4));
                Activity activity = (Activity) settingsViewBuilder.context;
                String string3 = activity.getString(2131624011);
                c2.h_2.d("getString(...)", string3);
                // The button label comes from a string resource, and extra is its click action.
                Button button = settingsViewBuilder.createButton(string3, false, (b2.a_2) this.extra);
                // The button gets a fixed 420 by 54 dp size, converted for this activity, plus the
                // margins set by ViewUtils.applyMargins.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewUtils.dpToPx(420, activity), ViewUtils.dpToPx(54, activity));
                ViewUtils.applyMargins(layoutParams, 0, ViewUtils.dpToPx(18, activity), 0, 0, 13);
                linearLayout.addView(button, layoutParams);
                return N1.h_2.a;
        }
    }

    /**
     * The caller must pass owner, subject and extra of the types the chosen mode casts to; a
     * mismatch surfaces only as a ClassCastException when b runs.
     */
    public PlaybackCommandHandler(Object obj, Object obj2, Object obj3, int i) {
        super(1);
        this.mode = i;
        this.owner = obj;
        this.subject = obj2;
        this.extra = obj3;
    }
}
