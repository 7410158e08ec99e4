// Stand-in name: N1.Result is the shrunk name of kotlin.Result. The app boxes and unboxes these itself (kotlin.Result's
// constructor and box-impl/unbox-impl cannot be called from Java), so this box only carries the value between app
// classes. A failure inside it is the real kotlin.Result.Failure. Callers read the value as k or as value (the same
// final value). N1.d_2 extends this one.
package N1;

public class Result {
    public final Object k;
    public final Object value;

    public Result(Object value) {
        this.k = value;
        this.value = value;
    }

    // kotlin.Result.exceptionOrNull-impl
    public static Throwable a(Object value) {
        return value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : null;
    }

    public static Throwable exceptionOrNull(Object value) {
        return a(value);
    }
}
