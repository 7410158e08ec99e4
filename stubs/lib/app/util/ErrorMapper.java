// Stand-in name: app.util.ErrorMapper is a shrunk name of kotlin.ResultKt.createFailure; hands on to it.
package app.util;

import kotlin.ResultKt;

public class ErrorMapper extends errors.ErrorMapper {
    public static Object fromThrowable(Throwable exception) { return ResultKt.createFailure(exception); }
    public static Object wrapFailure(Throwable exception) { return ResultKt.createFailure(exception); }
}
