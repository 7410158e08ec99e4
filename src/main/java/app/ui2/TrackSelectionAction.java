/*
 * Applies a chosen track option to the ExoPlayer inside PlayerOverlay.playback, then rebuilds the
 * settings menu with the choice marked. Mode 0 handles track type 3 and can also switch it off;
 * mode 1 handles track type 1. Each change copies the selector's current parameters into a
 * builder, clears that type's overrides, adds one override for the picked group and track, and
 * pushes the result back, so other settings are kept.
 */
package app.ui2;

import android.view.View;
import android.widget.LinearLayout;

import F.Format;
import F.TrackSelectionOverride;
import F.Tracks;
import M.ExoPlayerImpl;
import kotlin.Unit;
import O1.CollectionsKt;
import Z.DefaultTrackSelector;
import Z.Parameters;
import Z.ParametersBuilder;
import Z.TrackSelector;
import app.emoji.TaskRunnable;
import app.player.ui.StreamPlayer;
import app.player.ui.TrackCandidate;
import app.player.ui.TrackOption;
import b2.Function0;
import c2.Intrinsics;
import c2.Lambda;

public final class TrackSelectionAction extends Lambda implements Function0 {
    /**
     * Set only by the constructor: the parameter order (TrackOption, PlayerOverlay) gives mode 1,
     * and (PlayerOverlay, TrackOption) gives mode 0.
     */
    public final int mode;
    public final TrackOption $request;
    public final PlayerOverlay this$0;

    public TrackSelectionAction(TrackOption trackOption, PlayerOverlay overlay) {
        super(0);
        this.mode = 1;
        this.$request = trackOption;
        this.this$0 = overlay;
    }

    public TrackSelectionAction(PlayerOverlay overlay, TrackOption trackOption) {
        super(0);
        this.mode = 0;
        this.this$0 = overlay;
        this.$request = trackOption;
    }

    @Override // b2.Function0
    public final Object invoke() {
        int i = this.mode;
        TrackOption trackOption = this.$request;
        PlayerOverlay overlay = this.this$0;
        switch (i) {
            case 0:
                StreamPlayer streamPlayer = overlay.playback;
                // optionIndex is an index into tracksOfType(..., 3); a negative value switches
                // this type off.
                int i2 = trackOption.optionIndex;
                ExoPlayerImpl player = streamPlayer.player;
                // Without a player nothing is applied, but the menu below is still rebuilt with
                // the requested index.
                if (player != null) {
                    TrackSelector trackSelector = player.trackSelector;
                    if (i2 < 0) {
                        // verifyApplicationThread checks that the call is on the player's
                        // application thread before its parameters change.
                        player.verifyApplicationThread();
                        DefaultTrackSelector defaultSelector = (DefaultTrackSelector) trackSelector;
                        Parameters parameters = defaultSelector.getParameters();
                        parameters.getClass();
                        ParametersBuilder builder = new ParametersBuilder(parameters);
                        // Switching off clears type 3 overrides, calls setRendererDisabled(true),
                        // sets pendingVideoHeight to -1 and, if subtitleView exists, posts a
                        // TaskRunnable to it.
                        builder.clearOverrides(3);
                        builder.setRendererDisabled(true);
                        player.setTrackSelectionParameters(new Parameters(builder));
                        streamPlayer.pendingVideoHeight = -1;
                        View view = streamPlayer.subtitleView;
                        if (view != null) {
                            view.post(new TaskRunnable(2, streamPlayer));
                        }
                    } else {
                        Tracks currentTracks = player.getCurrentTracks();
                        Intrinsics.checkNotNullExpressionValue("getCurrentTracks(...)", currentTracks);
                        // getOrNull returns null for an index past the end, so an option left over
                        // from an older track list applies nothing.
                        TrackCandidate trackCandidate = (TrackCandidate) CollectionsKt.getOrNull(StreamPlayer.tracksOfType(currentTracks, 3), i2);
                        if (trackCandidate != null) {
                            player.verifyApplicationThread();
                            DefaultTrackSelector defaultSelector2 = (DefaultTrackSelector) trackSelector;
                            Parameters parameters2 = defaultSelector2.getParameters();
                            parameters2.getClass();
                            ParametersBuilder builder2 = new ParametersBuilder(parameters2);
                            // The renderer is re-enabled first, so picking a track after switching
                            // off takes effect.
                            builder2.setRendererDisabled(false);
                            builder2.clearOverrides(3);
                            builder2.setOverride(new TrackSelectionOverride(trackCandidate.group.mediaTrackGroup, trackCandidate.trackIndex));
                            player.setTrackSelectionParameters(new Parameters(builder2));
                            // pendingVideoHeight takes the chosen index, for example 2 for the
                            // third candidate.
                            streamPlayer.pendingVideoHeight = i2;
                            Format trackFormat = trackCandidate.group.getTrackFormat(trackCandidate.trackIndex);
                            Intrinsics.checkNotNullExpressionValue("getTrackFormat(...)", trackFormat);
                            StreamPlayer.trackLabel(trackFormat, trackCandidate.trackIndex);
                        }
                    }
                }
                Integer numValueOf = Integer.valueOf(i2);
                LinearLayout linearLayout = overlay.settingsButton;
                if (linearLayout != null) {
                    // Mode 0 passes the index as the third argument and null as the fourth; mode 1
                    // does the reverse.
                    overlay.populateTrackMenu(linearLayout, ViewUtils.isSmallScreen(overlay.activity), numValueOf, null);
                }
                return Unit.INSTANCE;
            default:
                int i3 = trackOption.optionIndex;
                // A negative index is ignored entirely in this mode, with no player change and no
                // menu rebuild.
                if (i3 >= 0) {
                    StreamPlayer streamPlayer2 = overlay.playback;
                    ExoPlayerImpl player2 = streamPlayer2.player;
                    if (player2 != null) {
                        Tracks currentTracks2 = player2.getCurrentTracks();
                        Intrinsics.checkNotNullExpressionValue("getCurrentTracks(...)", currentTracks2);
                        TrackCandidate trackCandidate2 = (TrackCandidate) CollectionsKt.getOrNull(StreamPlayer.tracksOfType(currentTracks2, 1), i3);
                        if (trackCandidate2 != null) {
                            player2.verifyApplicationThread();
                            DefaultTrackSelector defaultSelector3 = (DefaultTrackSelector) player2.trackSelector;
                            Parameters parameters3 = defaultSelector3.getParameters();
                            parameters3.getClass();
                            ParametersBuilder builder3 = new ParametersBuilder(parameters3);
                            // Unlike mode 0, this path never touches the renderer-disabled flag;
                            // it only replaces the type 1 override.
                            builder3.clearOverrides(1);
                            builder3.setOverride(new TrackSelectionOverride(trackCandidate2.group.mediaTrackGroup, trackCandidate2.trackIndex));
                            player2.setTrackSelectionParameters(new Parameters(builder3));
                            streamPlayer2.pendingVideoWidth = i3;
                            Format trackFormat2 = trackCandidate2.group.getTrackFormat(trackCandidate2.trackIndex);
                            Intrinsics.checkNotNullExpressionValue("getTrackFormat(...)", trackFormat2);
                            StreamPlayer.trackLabel(trackFormat2, trackCandidate2.trackIndex);
                        }
                    }
                    Integer numValueOf2 = Integer.valueOf(i3);
                    LinearLayout linearLayout2 = overlay.settingsButton;
                    if (linearLayout2 != null) {
                        overlay.populateTrackMenu(linearLayout2, ViewUtils.isSmallScreen(overlay.activity), null, numValueOf2);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
