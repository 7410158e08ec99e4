package app.ui;

public final class FunctionWrapper extends c2.f_2 implements b2.r_2 {
    /**
     * Forwards all six arguments unchanged to the superclass constructor.
     */
    public FunctionWrapper(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }
}
