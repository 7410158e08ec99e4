// Stand-in name: a.ThreadsKt is another name of kotlin.concurrent.ThreadsKt (its one member starts a thread); the members
// are in a.a_2, which hands on to it.
package a;

public class ThreadsKt extends a_2 {
    protected ThreadsKt() {
    }
}
