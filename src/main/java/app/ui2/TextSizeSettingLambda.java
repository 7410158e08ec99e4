/*
 * Setting callbacks for a PlayerOverlay's subtitles. Mode 0 stores the chosen value in
 * visibleCount and sets the player's subtitle text size. Any other mode stores it in pageCount and
 * sets the subtitle style. Both apply the change to a live subtitle view, if there is one, and
 * then call scheduleHideEpisodeStrip.
 */
package app.ui2;

import android.widget.TextView;
import app.player.ui.StreamPlayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TextSizeSettingLambda extends Lambda implements Function1 {
    public final PlayerOverlay overlay;
    public final int mode;

    public TextSizeSettingLambda(PlayerOverlay playerOverlay, int id) {
        super(1);
        this.mode = id;
        this.overlay = playerOverlay;
    }

    @Override
    public final Object invoke(Object obj) {
        String label;
        switch (this.mode) {
            case 0: {
                int value = this.overlay.visibleCount = ((Number) obj).intValue();
                StreamPlayer streamPlayer = this.overlay.playback;
                String[] labels = {"Petite", "Moyenne", "Grande"};
                // The index from a.a_2.k reads three-entry tables, so it must lie in 0..2; index 1
                // gives size 22 and Moyenne.
                int index = a.a_2.k(value, 0, 2);
                float size = streamPlayer.subtitleTextSize = new float[]{18.0f, 22.0f, 28.0f}[index];
                TextView textView = streamPlayer.subtitleView;
                if (textView != null) {
                    // Only an existing subtitle view is resized; the stored size still applies to
                    // one created later by the player.
                    textView.setTextSize(size);
                }
                label = labels[index];
                this.overlay.scheduleHideEpisodeStrip();
                return Unit.INSTANCE;
            }
            default: {
                int value2 = this.overlay.pageCount = ((Number) obj).intValue();
                StreamPlayer streamPlayer2 = this.overlay.playback;
                // subtitleStyle indexes SUBTITLE_STYLE_LABELS, so the value from a.a_2.k must be a
                // valid index there.
                streamPlayer2.subtitleStyle = a.a_2.k(value2, 0, 3);
                TextView textView2 = streamPlayer2.subtitleView;
                if (textView2 != null) {
                    streamPlayer2.applySubtitleStyle(textView2);
                }
                label = StreamPlayer.SUBTITLE_STYLE_LABELS[streamPlayer2.subtitleStyle];
                this.overlay.scheduleHideEpisodeStrip();
                return Unit.INSTANCE;
            }
        }
    }
}
