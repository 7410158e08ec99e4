/*
 * Value holder for one page of streams, plus where the next page starts and whether one exists,
 * with equality and hashing over all three fields.
 */
package app.ui2;

import c2.Intrinsics;

import java.util.List;

public final class LivePageState {
    public final List streams;
    public final Integer nextOffset;
    public final boolean hasNext;

    public LivePageState(List streams, Integer nextOffset, boolean hasNext) {
        Intrinsics.e("streams", streams);
        this.streams = streams;
        this.nextOffset = nextOffset;
        this.hasNext = hasNext;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LivePageState)) {
            return false;
        }
        LivePageState livePageState = (LivePageState) obj;
        if (!Intrinsics.a(this.streams, livePageState.streams)) {
            return false;
        }
        if (!Intrinsics.a(this.nextOffset, livePageState.nextOffset)) {
            return false;
        }
        if (this.hasNext != livePageState.hasNext) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null nextOffset contributes 0, and hasNext adds 1231 for true or 1237 for false, as
        // Boolean.hashCode does. Empty streams (list hash 1), a null offset and true give
        // (1*31+0)*31+1231 = 2192.
        int hashCode = this.streams.hashCode() * 31;
        Integer num = this.nextOffset;
        int offsetHash;

        if (num == null) {
            offsetHash = 0;
        } else {
            offsetHash = num.hashCode();
        }
        return ((hashCode + offsetHash) * 31) + (this.hasNext ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "LivePageState(streams=" + this.streams + ", nextOffset=" + this.nextOffset + ", hasNext=" + this.hasNext + ")";
    }
}
