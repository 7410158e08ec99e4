package app.emoji;

/** Another name of app.security.IntegrityCheck (the same flag), as LibraryApiClient writes it. */
public class IntegrityCheck extends app.security.IntegrityCheck {
}
