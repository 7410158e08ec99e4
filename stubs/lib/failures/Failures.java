// Stand-in name: failures.Failures is a shrunk name of kotlin.ResultKt.createFailure; hands on to it.
package failures;

import kotlin.ResultKt;

public class Failures extends errors.ErrorMapper {
    public static Object wrap(Throwable exception) { return ResultKt.createFailure(exception); }
}
