// Stand-in name: runtime.RateLimitHolder is another name of kotlin.jvm.internal.Ref.LongRef (the value is c2.m_2.k, through app.lang.LongHolder); the real class is final.
package runtime;

public class RateLimitHolder extends app.lang.LongHolder {
    public RateLimitHolder() {
    }
}
