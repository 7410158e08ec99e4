// Stand-in name: app.lang.ObjectHolder is a shrunk name of kotlin.jvm.internal.Ref.ObjectRef (the value is runtime.ObjectHolder.value); the real class is final, so this class holds the value itself.
package app.lang;

public class ObjectHolder extends runtime.ObjectHolder {
    public ObjectHolder() {
    }
}
