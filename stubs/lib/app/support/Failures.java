// Stand-in name: app.support.Failures is a shrunk name of kotlin.ResultKt.createFailure; hands on to it.
package app.support;

import kotlin.ResultKt;

public class Failures extends errors.ErrorMapper {
    public static Object create(Throwable exception) { return ResultKt.createFailure(exception); }
}
