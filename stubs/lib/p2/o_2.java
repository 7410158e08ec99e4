// Stand-in name: p2.o_2 is the shrunk name of kotlinx.coroutines.internal.MainDispatcherLoader; a is its dispatcher,
// the real Dispatchers.getMain().
package p2;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public class o_2 {
    public static final MainCoroutineDispatcher a = Dispatchers.getMain();

    protected o_2() {
    }
}
