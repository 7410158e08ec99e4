// Stand-in name: O1.CollectionsKt is another name of kotlin.collections.CollectionsKt; the members are in O1.k_2, which hands on
// to it.
package O1;

public class CollectionsKt extends k_2 {
    protected CollectionsKt() {
    }
}
