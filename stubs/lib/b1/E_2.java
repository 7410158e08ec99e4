package b1;

import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in name: b1.E_2 is a shrunk name for kotlin-stdlib statics (a name that only
 * shared/analysis/androidx.tsv lists): k(error) = ResultKt.createFailure (answers a real
 * kotlin.Result.Failure), A(result) = ResultKt.throwOnFailure, w(a, b) = a.plus(b)
 * (CoroutineContext.DefaultImpls.plus); hands on to kotlin-stdlib.
 */
public class E_2 {
    public static Object k(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    public static void A(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static CoroutineContext w(CoroutineContext context, CoroutineContext other) {
        return context.plus(other);
    }
}
