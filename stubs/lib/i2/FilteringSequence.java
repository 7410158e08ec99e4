// Stand-in name: i2.FilteringSequence is another name of kotlin.sequences.FilteringSequence (see i2.h_2).
package i2;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public class FilteringSequence extends h_2 {
    public FilteringSequence(Sequence source, boolean sendWhen, Function1 predicate) {
        super(source, sendWhen, predicate);
    }
}
