// Stand-in name: N1.f_2 is the shrunk name of kotlin.Triple (final in the real jar); it hands on to a real
// kotlin.Triple, kept in triple. k, l and m are getFirst(), getSecond() and getThird().
package N1;

import java.io.Serializable;

public class f_2 implements Serializable {
    public final kotlin.Triple triple;
    public final Object k;
    public final Object l;
    public final Object m;

    public f_2(Object first, Object second, Object third) {
        this.triple = new kotlin.Triple(first, second, third);
        this.k = first;
        this.l = second;
        this.m = third;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof f_2 && triple.equals(((f_2) other).triple);
    }

    @Override
    public int hashCode() {
        return triple.hashCode();
    }

    @Override
    public String toString() {
        return triple.toString();
    }
}
