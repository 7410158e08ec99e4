// Stand-in name: app.util.Result is another name of kotlin.Result (the app's box, see core.Result and N1.Result); hands on to it.
package app.util;

public class Result extends core.Result {
    public Result(Object value) {
        super(value);
    }
}
