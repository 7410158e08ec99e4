// Stand-in name: lists.ArrayUtils2 is a shrunk name of kotlin.collections.CollectionsKt.getLastIndex (lastIndex, in collections.ArrayUtils2); hands on to it.
package lists;

public class ArrayUtils2 extends collections.ArrayUtils2 {
}
