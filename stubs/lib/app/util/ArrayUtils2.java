// Stand-in name: app.util.ArrayUtils2 is a shrunk name of kotlin.collections.CollectionsKt/ArraysKt (members in collections.ArrayUtils2); hands on to it.
package app.util;

public class ArrayUtils2 extends collections.ArrayUtils2 {
}
