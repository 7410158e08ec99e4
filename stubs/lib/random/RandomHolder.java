// Stand-in name: random.RandomHolder is a shrunk name of kotlin.random.Random.Default; hands on to it.
package random;

import kotlin.random.Random;

public class RandomHolder {
    public static final Random source = Random.Default;
}
