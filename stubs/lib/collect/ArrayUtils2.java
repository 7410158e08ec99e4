// Stand-in name: collect.ArrayUtils2 is a shrunk name of kotlin.collections.CollectionsKt.throwIndexOverflow; hands on to it.
package collect;

import kotlin.collections.CollectionsKt;

public class ArrayUtils2 extends collections.ArrayUtils2 {
    public static void indexOverflow() { CollectionsKt.throwIndexOverflow(); }
}
