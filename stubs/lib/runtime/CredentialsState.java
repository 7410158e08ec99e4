// Stand-in name: runtime.CredentialsState is a shrunk name of kotlin.jvm.internal.Ref.LongRef (the value is app.lang.LongHolder.value); the real class is final, so this class holds the value itself.
package runtime;

public class CredentialsState extends runtime.RateLimitHolder {
    public CredentialsState() {
    }
}
