// Stand-in name: app.lang.LongHolder is another name of kotlin.jvm.internal.Ref.LongRef. Its boxes are handed to
// parameters typed c2.m_2, which read the value as k, so it extends c2.m_2 and keeps the value there (the callers read
// and write k); runtime.RateLimitHolder and runtime.CredentialsState extend it; the real class is final.
package app.lang;

public class LongHolder extends c2.m_2 {
    public LongHolder() {
    }
}
