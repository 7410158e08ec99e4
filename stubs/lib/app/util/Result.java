// Stand-in name: app.util.Result is a shrunk name of kotlin.Result (see core.Result); hands on to it.
package app.util;

public class Result extends core.Result {
    public Result(Object value) {
        super(value);
    }
}
