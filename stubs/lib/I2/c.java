package I2;

/**
 * Stand-in name: I2.c is a shrunk name of kotlin.NoWhenBranchMatchedException (the int is the
 * shrunk build's class selector); extends the real one.
 */
public class c extends kotlin.NoWhenBranchMatchedException {
    public c(int kind) {
        super();
    }
}
