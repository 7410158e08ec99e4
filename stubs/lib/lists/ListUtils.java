// Stand-in name: lists.ListUtils is a shrunk name of kotlin.collections.CollectionsKt (getOrNull, in collections.ListUtils); hands on to it.
package lists;

public class ListUtils extends collections.ListUtils {
}
