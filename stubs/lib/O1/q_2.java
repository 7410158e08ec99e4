// Stand-in name: O1.q_2 is another name of kotlin.collections.CollectionsKt; the members are in O1.k_2, which hands on
// to it.
package O1;

public class q_2 extends k_2 {
    protected q_2() {
    }
}
