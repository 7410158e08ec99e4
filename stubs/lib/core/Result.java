// Stand-in name: core.Result is a shrunk name of kotlin.Result (a box under the written name, with its exceptionOrNull); hands on to it.
package core;

public class Result {
    /** The boxed value: a success value or a kotlin.Result.Failure. Only app code makes and reads these boxes
     * (kotlin.Result's constructor and box-impl cannot be called from Java). */
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }

    /** kotlin.Result.exceptionOrNull-impl(value). */
    public static Throwable exceptionOrNull(Object value) {
        return value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : null;
    }

    public static Throwable exceptionOf(Object value) {
        return exceptionOrNull(value);
    }
}
