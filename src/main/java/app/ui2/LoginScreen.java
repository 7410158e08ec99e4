package app.ui2;

import app.model.ApiClient;

/**
 * LoginScreen is another name of the profile screen, ActivityHost, used by the profile creation
 * step (ActivationTask, ProfileRetryAction); the object is always an ActivityHost, which extends
 * this class.
 */
public abstract class LoginScreen extends SearchController {
    public ApiClient api;
    public String sessionToken;

    public abstract void createProfile(String name, String avatar, boolean kids, boolean select, String pin, boolean canPrompt);
}
