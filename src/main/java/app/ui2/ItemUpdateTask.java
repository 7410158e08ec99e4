/*
 * Runnable whose kind picks one of five actions on a BrowseScreen for one catalog item. Kind 0
 * shows the item as resolved by the screen's repository, kind 1 shows it unchanged, kind 2 opens
 * it with the screen's openMode, and kind 3 fills the hero area. Any other kind, which case 3
 * creates as kind 4 and posts 280 ms later as the screen's selectRunnable, loads details only if
 * that item is still selected.
 */
package app.ui2;

import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.ApiLambda;
import app.model.CatalogItem;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ItemUpdateTask implements Runnable {
    public final int kind;
    public final BrowseScreen screen;
    public final CatalogItem item;

    public ItemUpdateTask(BrowseScreen screen, CatalogItem item, int kind) {
        this.kind = kind;
        this.screen = screen;
        this.item = item;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                BrowseScreen browseScreen = this.screen;
                CatalogItem item = this.item;
                browseScreen.showItem(browseScreen.repository.resolveItem(item), null);
                return;
            }
            case 1: {
                BrowseScreen browseScreen = this.screen;
                browseScreen.showItem(this.item, null);
                return;
            }
            case 2: {
                BrowseScreen browseScreen = this.screen;
                CatalogItem item = this.item;
                browseScreen.openItem(item, browseScreen.openMode);
                return;
            }
            case 3: {
                final BrowseScreen browseScreen3 = this.screen;
                final CatalogItem item3 = this.item;
                // A null item or a missing hero backdrop view skips the whole hero update.
                if (item3 != null) {
                    final String imageUrl = ViewUtils.firstNonBlank(item3.backdrop, item3.poster);
                    final ImageView heroBackdrop = browseScreen3.heroBackdrop;
                    if (heroBackdrop != null) {
                        ViewUtils.loadSingleImage(imageUrl, heroBackdrop);
                        final TextView heroTitle = browseScreen3.heroTitle;
                        if (heroTitle != null) {
                            heroTitle.setText(item3.name);
                        }
                        browseScreen3.bindHeroDetails(item3, null);
                        // A reload still pending from an earlier selection is cancelled before a
                        // new one may be scheduled, so quick moves through the list leave at most
                        // one queued.
                        final ItemUpdateTask selectRunnable = browseScreen3.selectRunnable;
                        final Handler seriesLoadHandler = browseScreen3.handler;
                        if (selectRunnable != null) {
                            seriesLoadHandler.removeCallbacks(selectRunnable);
                        }
                        // Series without details are reloaded after a short delay.
                        if (browseScreen3.section == LibrarySection.SERIES && StringsKt.isBlank(item3.genre)) {
                            // Stored on the screen so the next hero update can cancel it.
                            browseScreen3.selectRunnable = new ItemUpdateTask(browseScreen3, item3, 4);
                            seriesLoadHandler.postDelayed(browseScreen3.selectRunnable, 280L);
                        }
                        final TextView heroMeta = browseScreen3.heroMeta;
                        if (heroMeta != null) {
                            final String plot = item3.plot;
                            // A blank plot shows the fixed placeholder text instead.
                            heroMeta.setText(StringsKt.isBlank(plot) ? "Synopsis indisponible" : plot);
                        }
                    }
                }
                return;
            }
            default: {
                BrowseScreen browseScreen2 = this.screen;
                // getOrNull returns null when selectedPosition is outside the list, and the id
                // check drops the load if the selection moved during the delay.
                CatalogItem current = (CatalogItem) CollectionsKt.getOrNull((List) browseScreen2.items, browseScreen2.selectedPosition);
                if (current != null) {
                    CatalogItem catalogItem2 = this.item;
                    int id = catalogItem2.id;
                    if (current.id == id) {
                        browseScreen2.loadDetails(id, false, new ApiLambda(4, browseScreen2, catalogItem2));
                    }
                }
                return;
            }
        }
    }
}
