// Stand-in name: app.result.Result is a shrunk name of kotlin.Result (see core.Result); hands on to it.
package app.result;

public class Result extends core.Result {
    public Result(Object value) {
        super(value);
    }
}
