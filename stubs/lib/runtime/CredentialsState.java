// Stand-in name: runtime.CredentialsState is another name of kotlin.jvm.internal.Ref.LongRef (the value is c2.m_2.k, through app.lang.LongHolder); the real class is final.
package runtime;

public class CredentialsState extends runtime.RateLimitHolder {
    public CredentialsState() {
    }
}
