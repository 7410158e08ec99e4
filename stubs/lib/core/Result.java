// Stand-in name: core.Result is another name of kotlin.Result; through N1.d_2 it is the app's own box of a Result (the
// members are in N1.Result: k is the value, exceptionOrNull is kotlin.Result.exceptionOrNull-impl); hands on to it.
package core;

public class Result extends N1.d_2 {
    public Result(Object value) {
        super(value);
    }

    /** kotlin.Result.exceptionOrNull-impl(value). */
    public static Throwable exceptionOf(Object value) {
        return exceptionOrNull(value);
    }
}
