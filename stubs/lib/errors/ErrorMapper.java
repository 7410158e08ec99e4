// Stand-in name: errors.ErrorMapper is a shrunk name of kotlin.ResultKt.createFailure (the failure value of runCatching); hands on to it.
package errors;

import kotlin.ResultKt;

public class ErrorMapper {
    public static Object map(Throwable exception) { return ResultKt.createFailure(exception); }
    public static Object capture(Throwable exception) { return ResultKt.createFailure(exception); }
}
