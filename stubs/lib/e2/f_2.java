// Stand-in name: e2.f_2 is the shrunk name of kotlin.random.XorWowRandom. The caller sets the six seed fields
// (m..r = x, y, z, w, v, addend) and then draws; the first draw builds the real XorWowRandom from them and every
// draw hands on to it (c() is nextInt(), b() is nextFloat()). The real constructor runs its own 64 warm-up draws.
package e2;

import kotlin.random.XorWowRandom;

public class f_2 {
    public int m;
    public int n;
    public int o;
    public int p;
    public int q;
    public int r;
    private XorWowRandom random;

    public f_2() {
    }

    private XorWowRandom random() {
        if (random == null) {
            random = new XorWowRandom(m, n, o, p, q, r);
        }
        return random;
    }

    public int c() {
        return random().nextInt();
    }

    public float b() {
        return random().nextFloat();
    }
}
