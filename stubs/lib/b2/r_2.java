// Stand-in name: b2.r_2 is a shrunk interface of kotlin-stdlib that only app.ui.FunctionWrapper (a function reference
// to MainActivity.showHome) implements. The tree calls nothing on it, so it declares nothing.
package b2;

public interface r_2 {
}
