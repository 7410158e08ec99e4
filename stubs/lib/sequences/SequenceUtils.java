// Stand-in name: sequences.SequenceUtils is a shrunk name of kotlin.sequences.SequencesKt; hands on to it.
package sequences;

import java.util.HashSet;
import java.util.List;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public class SequenceUtils {
    public static <T> HashSet<T> toHashSet(Sequence<T> sequence) { return SequencesKt.toHashSet(sequence); }
    public static <T> List<T> toList(Sequence<T> sequence) { return SequencesKt.toList(sequence); }
}
