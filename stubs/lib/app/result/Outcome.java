// Stand-in name: app.result.Outcome is a shrunk name of kotlin.Result (see core.Result); hands on to it.
package app.result;

public class Outcome extends core.Result {
    public Outcome(Object value) {
        super(value);
    }
}
