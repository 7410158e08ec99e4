// Stand-in name: O1.s_2 is the shrunk name of kotlin.collections.EmptyList; k is the real EmptyList.INSTANCE. Where the
// tree writes the type, it names kotlin.collections.EmptyList. O1.EmptyList extends this one.
package O1;

public class s_2 {
    public static final kotlin.collections.EmptyList k = kotlin.collections.EmptyList.INSTANCE;

    protected s_2() {
    }
}
