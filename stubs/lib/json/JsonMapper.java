// Stand-in name: json.JsonMapper is the shrunk name of androidx.lifecycle.ViewModelProvider (not on Maven Central);
// getAdapter(TypeKey) is get(KClass): here the plain new-instance factory.
package json;

import kotlin.jvm.JvmClassMappingKt;
import reflect.TypeKey;

public class JsonMapper {
    public JsonAdapter getAdapter(TypeKey key) {
        try {
            return (JsonAdapter) JvmClassMappingKt.getJavaClass(key.kotlinClass).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
