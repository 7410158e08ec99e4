// Stand-in name: app.collections.CollectionUtils is a shrunk name of kotlin.collections.CollectionsKt (sizeOrDefault, in collections.CollectionUtils); hands on to it.
package app.collections;

public class CollectionUtils extends collections.CollectionUtils {
}
