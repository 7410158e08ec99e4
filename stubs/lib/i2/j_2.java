// Stand-in name: i2.j_2 is the shrunk name of kotlin.sequences.SequenceBuilderIterator (package-private in the real
// jar), the iterator of a sequence { } block. The caller stores the block's first step in n (a suspend lambda of the
// block, which is a Function2); on first use this hands the block on to the real kotlin.sequences.SequencesKt.iterator,
// which runs it, and every hasNext()/next() goes to that real iterator. The caller also hands this object to the block
// as its completion, so it is a Continuation too; that first step is never resumed.
package i2;

import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequencesKt;

public class j_2 implements Iterator, Continuation {
    public Object n;
    private Iterator iterator;

    public j_2() {
    }

    private Iterator iterator() {
        if (iterator == null) {
            iterator = SequencesKt.iterator((Function2) n);
        }
        return iterator;
    }

    @Override
    public boolean hasNext() {
        return iterator().hasNext();
    }

    @Override
    public Object next() {
        return iterator().next();
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
