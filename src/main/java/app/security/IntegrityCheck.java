package app.security;

/**
 * The app's integrity flag. The start, the API clients and the game socket refuse to run while it is false.
 * Nothing in the app sets it; it stays false unless a test or the start example sets it in its own setup.
 * Its other names (app.emoji, integrity, comparison, tasklog) extend this class, so there is one flag.
 */
public class IntegrityCheck {
    public static boolean verified;
}
