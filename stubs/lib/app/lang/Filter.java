// Stand-in name: app.lang.Filter is another name of kotlin.jvm.internal.Ref.IntRef. Its boxes are handed to parameters
// typed c2.l_2, which read the value as k, so it extends c2.l_2 and keeps the value there (the callers read and write k);
// app.util.Filter and runtime.Filter extend it; the real class is final.
package app.lang;

public class Filter extends c2.l_2 {
    public Filter() {
    }
}
