package app.ui;

import com.renmetor.tv.MainActivity;

import java.util.List;

/**
 * Run once the parental PIN of a kids profile is confirmed: opens the profile selection with the
 * given list. ActionClickListener builds it with kind 1.
 */
public final class LoadProfilesRef extends c2.i_2 implements b2.a_2 {
    public final int kind;
    public final MainActivity activity;
    public final List profiles;

    public LoadProfilesRef(MainActivity mainActivity, List list, int kind) {
        super(0);
        this.kind = kind;
        this.activity = mainActivity;
        this.profiles = list;
    }

    @Override
    public final Object d() {
        this.activity.showProfileSelection(this.profiles);
        return N1.h_2.a;
    }
}
