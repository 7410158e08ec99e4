// Stand-in name: app.lang.ObjectHolder is another name of kotlin.jvm.internal.Ref.ObjectRef (see runtime.ObjectHolder: the value is l).
package app.lang;

public class ObjectHolder extends runtime.ObjectHolder {
    public ObjectHolder() {
    }
}
