// Stand-in name: core.Outcome is a shrunk name of kotlin.Result (see core.Result); hands on to it.
package core;

public class Outcome extends core.Result {
    public Outcome(Object value) {
        super(value);
    }
}
