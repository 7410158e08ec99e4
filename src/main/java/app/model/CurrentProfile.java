package app.model;

/**
 * The active profile as the server reports it: hasProfile with the profile, or no profile
 * (profile is then null).
 */
public final class CurrentProfile {
    public final boolean hasProfile;
    public final ProfileInfo profile;

    public CurrentProfile(boolean hasProfile, ProfileInfo profile) {
        this.hasProfile = hasProfile;
        this.profile = profile;
    }
}
