// Stand-in name: e2.a_2 is the shrunk name of kotlin.random.Random; it extends the real class. g(n) is nextInt(n).
package e2;

public abstract class a_2 extends kotlin.random.Random {
    public int g(int until) {
        return nextInt(until);
    }
}
