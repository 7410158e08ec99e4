// Stand-in name: work.ErrorMapper is a shrunk name of kotlin.ResultKt.createFailure; hands on to it.
package work;

import kotlin.ResultKt;

public class ErrorMapper extends errors.ErrorMapper {
    public static Object toFailure(Throwable exception) { return ResultKt.createFailure(exception); }
}
