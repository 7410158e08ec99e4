// Stand-in name: e2.e_2 is the shrunk name of kotlin.random.Random.Default; l is a Random that hands every draw on to
// the real kotlin.random.Random.Default.
package e2;

import kotlin.random.Random;

public class e_2 {
    public static final a_2 l = new a_2() {
        @Override
        public int nextBits(int bitCount) {
            return Random.Default.nextBits(bitCount);
        }

        @Override
        public int nextInt(int until) {
            return Random.Default.nextInt(until);
        }
    };

    protected e_2() {
    }
}
