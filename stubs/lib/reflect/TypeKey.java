// Stand-in name: reflect.TypeKey is a shrunk name of kotlin.jvm.internal.ClassReference (the KClass of a Java class). The
// real class is final, so this class holds the real KClass (JvmClassMappingKt.getKotlinClass) for whoever takes it.
package reflect;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public class TypeKey {
    public final KClass<?> kotlinClass;

    public TypeKey(Class<?> jClass) {
        this.kotlinClass = JvmClassMappingKt.getKotlinClass(jClass);
    }
}
