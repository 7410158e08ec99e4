/*
 * One-argument predicate that casts its input to RadioStation and returns Boolean true only when
 * stationId equals the id given at construction.
 */
package app.ui2;

import app.model.RadioStation;

public final class EpisodeIdMatcher extends c2.i_2 implements b2.l_2 {
    public final long episodeId;

    public EpisodeIdMatcher(long episodeId) {
        super(1);
        this.episodeId = episodeId;
    }

    @Override
    public final Object b(Object obj) {
        RadioStation radioStation = (RadioStation) obj;
        c2.h_2.e("it", radioStation);
        return Boolean.valueOf(radioStation.stationId == this.episodeId);
    }
}
