// Stand-in name: rng.RandomHolder is a shrunk name of kotlin.random.Random.Default (one object under each field name); hands on to it.
package rng;

import kotlin.random.Random;

public class RandomHolder extends random.RandomHolder {
    public static final Random shared = Random.Default;
    public static final Random generator = Random.Default;
}
