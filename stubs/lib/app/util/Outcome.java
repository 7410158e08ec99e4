// Stand-in name: app.util.Outcome is another name of kotlin.Result (the app's box, see core.Result and N1.Result); hands on to it.
package app.util;

public class Outcome extends app.result.Outcome {
    public Outcome(Object value) {
        super(value);
    }
}
