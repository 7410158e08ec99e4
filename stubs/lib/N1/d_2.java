// Stand-in name: N1.d_2 is another name of kotlin.Result; the members are in N1.Result.
package N1;

public class d_2 extends Result {
    public d_2(Object value) {
        super(value);
    }
}
