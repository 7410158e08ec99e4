// Stand-in name: k2.v_2 is a class the shrinker merged from kotlinx.coroutines.CoroutineScopeKt (a) and
// kotlinx.coroutines.BuildersKt (h); each member hands on to the real one.
package k2;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public class v_2 {
    protected v_2() {
    }

    // CoroutineScope(context)
    public static CoroutineScope a(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    // launch$default(scope, context, start, block, mask): the shrinker dropped the defaulted start (mask 2), which is
    // CoroutineStart.DEFAULT.
    public static Job h(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }
}
