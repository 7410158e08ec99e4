// Stand-in name: app.lang.FunctionBase is a shrunk name of kotlin.jvm.internal.FunctionBase (it extends the real interface; getKind is getArity); hands on to it.
package app.lang;

public interface FunctionBase<R> extends kotlin.jvm.internal.FunctionBase<R> {
    /** The arity, under its written name. */
    int getKind();

    @Override
    default int getArity() {
        return getKind();
    }
}
