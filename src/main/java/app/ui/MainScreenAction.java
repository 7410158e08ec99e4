package app.ui;

/**
 * Another name of ClickAction: MultiClickListener kinds 12 and 14 run the ClickAction they are given
 * (PodcastBrowser's language cards) through this type. ClickAction implements it.
 */
public interface MainScreenAction extends b2.a_2 {
}
