/*
 * Provides six shared instances with arity 0 and variants 0 to 5, each of whose d() only returns
 * N1.h_2.a.
 */
package app.ui;

public final class UnitAction extends c2.i_2 implements b2.a_2 {
    public static final UnitAction emptyAction0;
    public static final UnitAction emptyAction1;
    public static final UnitAction emptyAction2;
    public static final UnitAction emptyAction3;
    public static final UnitAction emptyAction4;
    public static final UnitAction emptyAction5;
    public final int variant;

    static {
        emptyAction0 = new UnitAction(0, 0);
        emptyAction1 = new UnitAction(0, 1);
        emptyAction2 = new UnitAction(0, 2);
        emptyAction3 = new UnitAction(0, 3);
        emptyAction4 = new UnitAction(0, 4);
        emptyAction5 = new UnitAction(0, 5);
    }

    /**
     * variant only picks a branch in d(), and every branch returns the same value, so instances
     * differ only by identity; arity is passed to the superclass unchanged.
     */
    public UnitAction(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    // every variant is a no-op callback
    @Override
    public final Object d() {
        // Variant 5, any higher variant and any negative one take the default branch.
        switch (this.variant) {
            case 0: {
                return N1.h_2.a;
            }
            case 1: {
                return N1.h_2.a;
            }
            case 2: {
                return N1.h_2.a;
            }
            case 3: {
                return N1.h_2.a;
            }
            case 4: {
                return N1.h_2.a;
            }
            default: {
                return N1.h_2.a;
            }
        }
    }
}
