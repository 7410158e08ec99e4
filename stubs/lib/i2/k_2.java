// Stand-in name: i2.k_2 is the shrunk name of kotlin.sequences.SequencesKt; hands on to it.
package i2;

import java.util.HashSet;
import java.util.List;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public class k_2 {
    protected k_2() {
    }

    // toHashSet(Sequence)
    public static HashSet H(Sequence sequence) {
        return SequencesKt.toHashSet(sequence);
    }

    // toList(Sequence)
    public static List I(Sequence sequence) {
        return SequencesKt.toList(sequence);
    }
}
