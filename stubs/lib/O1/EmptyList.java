// Stand-in name: O1.EmptyList is another name of kotlin.collections.EmptyList; O1.s_2 holds the real INSTANCE.
package O1;

public class EmptyList extends s_2 {
    protected EmptyList() {
    }
}
