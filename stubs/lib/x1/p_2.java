// Stand-in name: x1.p_2 is the shrunk name of com.google.gson.internal.ObjectConstructor; it extends the real interface.
// k() is construct().
package x1;

import com.google.gson.internal.ObjectConstructor;

public interface p_2<T> extends ObjectConstructor<T> {
    T k();

    @Override
    default T construct() {
        return k();
    }
}
