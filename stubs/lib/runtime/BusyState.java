// Stand-in name: runtime.BusyState is another name of kotlin.jvm.internal.Ref.BooleanRef. Its boxes are handed to
// parameters typed c2.k_2, which read the value as k, so it extends c2.k_2 and keeps the value there (the callers read
// and write k); the real class is final.
package runtime;

public class BusyState extends c2.k_2 {
    public BusyState() {
    }
}
