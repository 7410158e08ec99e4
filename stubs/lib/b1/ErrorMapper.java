package b1;

/**
 * Stand-in name: b1.ErrorMapper is an invented name of kotlin.ResultKt (throwOnFailure); the
 * members are in b1.E_2, which hands on to kotlin-stdlib.
 */
public final class ErrorMapper extends E_2 {
    public static void throwOnFailure(Object result) {
        A(result);
    }
}
