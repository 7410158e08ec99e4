// Stand-in name: app.util.Outcome is a shrunk name of kotlin.Result (see core.Result); hands on to it.
package app.util;

public class Outcome extends app.result.Outcome {
    public Outcome(Object value) {
        super(value);
    }
}
