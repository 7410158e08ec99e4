// Stand-in name: app.functional.TriFunction is a shrunk name of kotlin.jvm.functions.Function3 (it extends the real interface); hands on to it.
package app.functional;

import kotlin.jvm.functions.Function3;

public interface TriFunction<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {
}
