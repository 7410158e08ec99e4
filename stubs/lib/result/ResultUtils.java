// Stand-in name: result.ResultUtils is another name of kotlin.Result (the app's box, see core.Result and N1.Result); hands on to it.
package result;

public class ResultUtils extends core.Result {
    public ResultUtils(Object value) {
        super(value);
    }

    public static Throwable errorOf(Object value) { return exceptionOrNull(value); }
}
