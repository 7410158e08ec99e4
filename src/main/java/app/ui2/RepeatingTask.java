/*
 * Periodic job on a PlayerOverlay's handler that reposts itself after each run. Index 0 saves
 * progress and index 1 reports it, both every 15 s; index 2 counts down the next-episode prompt
 * every 250 ms; any other index refreshes the timeline and play/pause icon every 700 ms. Each loop
 * runs until the handler's callbacks are removed, and index 2 also ends by itself.
 */
package app.ui2;

import android.view.View;

public final class RepeatingTask implements Runnable {
    public final int index;
    public final PlayerOverlay owner;

    public RepeatingTask(PlayerOverlay playerOverlay, int i) {
        this.index = i;
        this.owner = playerOverlay;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                PlayerOverlay playerOverlay = this.owner;
                playerOverlay.saveProgress();
                playerOverlay.handler.postDelayed(this, 15000L);
                break;
            case 1:
                PlayerOverlay playerOverlay2 = this.owner;
                playerOverlay2.reportProgress(false, false);
                playerOverlay2.handler.postDelayed(this, 15000L);
                break;
            case 2:
                final PlayerOverlay playerOverlay3 = this.owner;
                View view = playerOverlay3.nextEpisodePrompt;
                // Visibility 0 is View.VISIBLE; a hidden or missing prompt ends the countdown
                // without reposting.
                if (view != null && view.getVisibility() == 0) {
                    final long remainingMillis = playerOverlay3.promptShownAt - System.currentTimeMillis();
                    if (remainingMillis <= 0) {
                        // When time runs out the next-episode action runs once and nothing is
                        // reposted.
                        playerOverlay3.nextEpisodeAction.run();
                    } else {
                        // Adding 999 before dividing rounds up: 1500 ms left gives (1500 + 999) /
                        // 1000 = 2 seconds.
                        playerOverlay3.promptSecondsLeft = a.a_2.h((remainingMillis + 999) / 1000, 1L);
                        playerOverlay3.updateNextEpisodePrompt();
                        playerOverlay3.handler.postDelayed(this, 250L);
                    }
                }
                break;
            default:
                PlayerOverlay playerOverlay4 = this.owner;
                playerOverlay4.updateTimeline();
                playerOverlay4.updatePlayPauseIcon();
                playerOverlay4.handler.postDelayed(this, 700L);
                break;
        }
    }
}
