package app.ui2;

/**
 * onPin of the parental PIN prompt shown when creating a kids profile was refused for want of the
 * PIN (ProfileErrorRunnable): the same profile is created again, now with the PIN, without a
 * second prompt.
 */
public final class PinEntryAction extends c2.i_2 implements b2.l_2 {
    public final ActivityHost host;
    public final String name;
    public final String avatar;
    public final boolean select;

    public PinEntryAction(ActivityHost host, String name, String avatar, boolean select) {
        super(1);
        this.host = host;
        this.name = name;
        this.avatar = avatar;
        this.select = select;
    }

    @Override
    public final Object b(Object obj) {
        String pin = (String) obj;
        c2.h_2.e("pin", pin);
        this.host.createProfile(this.name, this.avatar, true, this.select, pin, false);
        return N1.h_2.a;
    }
}
