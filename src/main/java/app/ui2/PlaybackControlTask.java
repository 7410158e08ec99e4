/*
 * Maps a kind code to one PlaybackControls call and returns Unit: 0 skips by -1, 3 skips by +1, 1
 * calls setPlaying(true), 2 stops, 4 resets, and every other value toggles play and pause.
 */
package app.ui2;

import kotlin.Unit;
import b2.Function0;
import c2.Lambda;

public final class PlaybackControlTask extends Lambda implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ PlaybackControls target;

    public /* synthetic */ PlaybackControlTask(PlaybackControls playbackControls, int i) {
        super(0);
        this.kind = i;
        this.target = playbackControls;
    }

    @Override // b2.Function0
    public final Object invoke() {
        // Unknown kind values fall through to togglePlayPause instead of failing.
        switch (this.kind) {
            case 0:
                this.target.skip(-1);
                return Unit.INSTANCE;
            case 1:
                this.target.setPlaying(true);
                return Unit.INSTANCE;
            case 2:
                this.target.stop();
                return Unit.INSTANCE;
            case 3:
                this.target.skip(1);
                return Unit.INSTANCE;
            case 4:
                this.target.reset();
                return Unit.INSTANCE;
            default:
                this.target.togglePlayPause();
                return Unit.INSTANCE;
        }
    }
}
