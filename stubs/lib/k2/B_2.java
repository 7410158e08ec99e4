// Stand-in name: k2.B_2 is the shrunk name of kotlinx.coroutines.Dispatchers; a is the real Dispatchers.getDefault(),
// b the real Dispatchers.getIO(). Where the tree writes their type, it names kotlinx.coroutines.CoroutineDispatcher.
package k2;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public class B_2 {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    protected B_2() {
    }
}
