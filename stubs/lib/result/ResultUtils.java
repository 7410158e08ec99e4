// Stand-in name: result.ResultUtils is a shrunk name of kotlin.Result (see core.Result); hands on to it.
package result;

public class ResultUtils extends core.Result {
    public ResultUtils(Object value) {
        super(value);
    }

    public static Throwable errorOf(Object value) { return exceptionOrNull(value); }
}
