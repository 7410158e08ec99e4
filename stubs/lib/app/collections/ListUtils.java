// Stand-in name: app.collections.ListUtils is a shrunk name of kotlin.collections.CollectionsKt (getOrNull, in collections.ListUtils); hands on to it.
package app.collections;

public class ListUtils extends collections.ListUtils {
}
