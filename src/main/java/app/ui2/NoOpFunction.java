/*
 * Shared callback instances that do nothing when run. d() returns N1.h_2.a for every variant, so
 * the eight constants differ only in their variant number.
 */
package app.ui2;

public final class NoOpFunction extends c2.i_2 implements b2.a_2 {
    public static final NoOpFunction noOp0;
    public static final NoOpFunction noOp1;
    public static final NoOpFunction noOp2;
    public static final NoOpFunction noOp3;
    public static final NoOpFunction noOp4;
    public static final NoOpFunction noOp5;
    public static final NoOpFunction noOp6;
    public static final NoOpFunction noOp7;
    public final int variant;

    static {
        NoOpFunction noOpFunction = new NoOpFunction(0, 0);
        noOp0 = noOpFunction;
        NoOpFunction noOpFunction2 = new NoOpFunction(0, 1);
        noOp1 = noOpFunction2;
        NoOpFunction noOpFunction3 = new NoOpFunction(0, 2);
        noOp2 = noOpFunction3;
        NoOpFunction noOpFunction4 = new NoOpFunction(0, 3);
        noOp3 = noOpFunction4;
        NoOpFunction noOpFunction5 = new NoOpFunction(0, 4);
        noOp4 = noOpFunction5;
        NoOpFunction noOpFunction6 = new NoOpFunction(0, 5);
        noOp5 = noOpFunction6;
        NoOpFunction noOpFunction7 = new NoOpFunction(0, 6);
        noOp6 = noOpFunction7;
        NoOpFunction noOpFunction8 = new NoOpFunction(0, 7);
        noOp7 = noOpFunction8;
    }

    /**
     * i goes to the c2.i_2 superclass and i2 becomes variant. Any variant outside 0 to 6,
     * including 7, takes the default branch of d().
     */
    public NoOpFunction(int i, int i2) {
        super(i);
        this.variant = i2;
    }

    @Override
    public final Object d() {
        // The switch has no effect on the result, because every branch returns the same value.
        switch (this.variant) {
            case 0:
                return N1.h_2.a;
            case 1:
                return N1.h_2.a;
            case 2:
                return N1.h_2.a;
            case 3:
                return N1.h_2.a;
            case 4:
                return N1.h_2.a;
            case 5:
                return N1.h_2.a;
            case 6:
                return N1.h_2.a;
            default:
                return N1.h_2.a;
        }
    }
}
