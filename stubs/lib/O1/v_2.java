// Stand-in name: O1.v_2 is the shrunk name of kotlin.collections.IndexedValue; a is its index, b its value (getIndex()
// and getValue() of the real one, whose fields are private). Made by O1.k_2.b0 from the real IndexedValue.
package O1;

public final class v_2 {
    public final int a;
    public final Object b;

    public v_2(int index, Object value) {
        this.a = index;
        this.b = value;
    }

    @Override
    public String toString() {
        return "IndexedValue(index=" + a + ", value=" + b + ")";
    }
}
