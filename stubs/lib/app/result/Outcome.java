// Stand-in name: app.result.Outcome is another name of kotlin.Result (the app's box, see core.Result and N1.Result); hands on to it.
package app.result;

public class Outcome extends core.Result {
    public Outcome(Object value) {
        super(value);
    }
}
