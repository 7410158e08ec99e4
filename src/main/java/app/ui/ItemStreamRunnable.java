package app.ui;

import android.view.View;
import android.widget.TextView;

import app.model.CatalogItem;
import app.ui2.BrowseScreen;

/**
 * The UI-thread step after UpdateTask kind 7 looked up the play URL of an item (extension as
 * asked): a success plays the item through the screen, a failure shows its message in the label.
 * result is the raw Result, the URL or a kotlin.Result.Failure.
 */
public final class ItemStreamRunnable implements Runnable {
    public final String extension;
    public final BrowseScreen screen;
    public final Object result;
    public final CatalogItem item;
    public final TextView label;

    public ItemStreamRunnable(String extension, BrowseScreen screen, Object result, CatalogItem item, TextView label) {
        this.extension = extension;
        this.screen = screen;
        this.result = result;
        this.item = item;
        this.label = label;
    }

    @Override
    public final void run() {
        if (!(this.result instanceof kotlin.Result.Failure)) {
            this.screen.playItem(this.item);
            return;
        }
        Throwable error = ((kotlin.Result.Failure) this.result).exception;
        String message = error.getMessage();
        this.label.setText(message == null || message.trim().isEmpty() ? "Lecture impossible" : message);
        this.label.setVisibility(View.VISIBLE);
    }
}
