// Stand-in name: collections.ArrayUtils is a shrunk name of kotlin.collections.CollectionsKt.listOf (in collections.ArrayUtils2); hands on to it.
package collections;

public class ArrayUtils extends collections.ArrayUtils2 {
}
