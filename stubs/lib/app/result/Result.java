// Stand-in name: app.result.Result is another name of kotlin.Result (the app's box, see core.Result and N1.Result); hands on to it.
package app.result;

public class Result extends core.Result {
    public Result(Object value) {
        super(value);
    }
}
