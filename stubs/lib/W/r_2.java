package W;

import F.C_2;

/**
 * Stand-in name: W.r_2 is the shrunk name of media3's DefaultMediaSourceFactory(DataSource.Factory,
 * ExtractorsFactory) (a plain stand-in; media3 is not on Maven Central): d(item) =
 * createMediaSource(item).
 */
public class r_2 {
    public final K.m_2 dataSourceFactory;
    public final e0.k_2 extractorsFactory;

    public r_2(K.m_2 dataSourceFactory, e0.k_2 extractorsFactory) {
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
    }

    public final a_2 d(C_2 mediaItem) {
        return new a_2(mediaItem, this.dataSourceFactory, this.extractorsFactory);
    }
}
