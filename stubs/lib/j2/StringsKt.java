// Stand-in name: j2.StringsKt is another name of kotlin.text.StringsKt; the members are in j2.e_2, which hands on to it.
package j2;

public class StringsKt extends e_2 {
    protected StringsKt() {
    }
}
