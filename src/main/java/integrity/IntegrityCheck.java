package integrity;

/** Another name of app.security.IntegrityCheck (the same flag), as MainActivity writes it. */
public class IntegrityCheck extends app.security.IntegrityCheck {
}
