package W;

import F.C_2;

/**
 * Stand-in name: W.a_2 is the shrunk name of media3's MediaSource (BaseMediaSource) (a plain
 * stand-in; media3 is not on Maven Central): the media item with the data source and extractor
 * settings it was made with.
 */
public class a_2 {
    public final C_2 mediaItem;
    public final K.m_2 dataSourceFactory;
    public final e0.k_2 extractorsFactory;

    public a_2(C_2 mediaItem, K.m_2 dataSourceFactory, e0.k_2 extractorsFactory) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
    }
}
