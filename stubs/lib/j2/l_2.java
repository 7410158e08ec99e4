// Stand-in name: j2.l_2 is another name of kotlin.text.StringsKt; the members are in j2.e_2, which hands on to it.
package j2;

public class l_2 extends e_2 {
    protected l_2() {
    }
}
