package app.ui2;

/**
 * The step ActivityHost's PIN prompt runs with the parental PIN once ParentalPinAction has accepted
 * it, after a kids profile could not be created without that PIN (ProfileErrorRunnable). The
 * profile is created again, now with the PIN, and made active when the first attempt was to select
 * it. canPrompt is false this time, so a second refusal shows its message instead of a new prompt.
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
