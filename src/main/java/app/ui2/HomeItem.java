/*
 * Immutable value describing one home-screen entry: menu text, hero texts, an image base name, an
 * icon resource and an action object. equals, hashCode and toString are all built from every one
 * of the seven fields, so two items match only when all fields match.
 */
package app.ui2;

import app.emoji.ViewHelpers;
import functions.Callback;

public final class HomeItem {

    public final String menuTitle;
    public final String heroTitle;
    public final String heroSubtitle;
    public final String heroDescription;
    public final String imageBaseName;
    public final int iconRes;
    /**
     * Held as Object though the constructor takes a Function0, and compared with its own equals,
     * so two items holding different function instances normally count as different.
     */
    public final Object action;

    public HomeItem(String menuTitle, String heroTitle, String heroSubtitle, String heroDescription, String imageBaseName, int iconRes, kotlin.jvm.functions.Function0 action) {
        this.menuTitle = menuTitle;
        this.heroTitle = heroTitle;
        this.heroSubtitle = heroSubtitle;
        this.heroDescription = heroDescription;
        this.imageBaseName = imageBaseName;
        this.iconRes = iconRes;
        this.action = action;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HomeItem)) {
            return false;
        } else {
            HomeItem item = (HomeItem) other;
            if (!menuTitle.equals(item.menuTitle)) {
                return false;
            } else if (!heroTitle.equals(item.heroTitle)) {
                return false;
            } else if (!heroSubtitle.equals(item.heroSubtitle)) {
                return false;
            } else if (!heroDescription.equals(item.heroDescription)) {
                return false;
            } else if (!imageBaseName.equals(item.imageBaseName)) {
                return false;
            } else if (iconRes != item.iconRes) {
                return false;
            } else {
                return action.equals(item.action);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds the five strings left to right with multiplier 31 through
        // ViewHelpers.hashWithSeed, adds iconRes, then mixes in action, covering the same fields
        // equals compares.
        int hash = ViewHelpers.hashWithSeed(ViewHelpers.hashWithSeed(ViewHelpers.hashWithSeed(ViewHelpers.hashWithSeed(menuTitle.hashCode() * 31, 31, heroTitle), 31, heroSubtitle), 31, heroDescription), 31, imageBaseName) + iconRes;
        return hash * 31 + action.hashCode();
    }

    @Override
    public final String toString() {
        return "HomeItem(menuTitle=" + menuTitle + ", heroTitle=" + heroTitle + ", heroSubtitle=" + heroSubtitle + ", heroDescription=" + heroDescription + ", imageBaseName=" + imageBaseName + ", iconRes=" + iconRes + ", action=" + action + ")";
    }
}
