// Stand-in name: results.ErrorMapper is a shrunk name of kotlin.ResultKt (createFailure, throwOnFailure); hands on to it.
package results;

import kotlin.ResultKt;

public class ErrorMapper extends errors.ErrorMapper {
    public static Object toFailure(Throwable exception) { return ResultKt.createFailure(exception); }
    /** ResultKt.throwOnFailure: throws the exception of a Result.Failure value. */
    public static void ensureSuccess(Object result) { ResultKt.throwOnFailure(result); }
}
