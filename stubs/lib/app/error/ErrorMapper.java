// Stand-in name: app.error.ErrorMapper is a shrunk name of kotlin.ResultKt.createFailure; hands on to it.
package app.error;

import kotlin.ResultKt;

public class ErrorMapper extends errors.ErrorMapper {
    public static Object createFailure(Throwable exception) { return ResultKt.createFailure(exception); }
    public static Object toResult(Throwable exception) { return ResultKt.createFailure(exception); }
}
