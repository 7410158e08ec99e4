// Stand-in name: app.collections.ArrayUtils2 is a shrunk name of kotlin.collections.ArraysKt.asList (in collections.ArrayUtils2); hands on to it.
package app.collections;

public class ArrayUtils2 extends collections.ArrayUtils2 {
}
