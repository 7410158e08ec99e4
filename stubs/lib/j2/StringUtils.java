// Stand-in name: j2.StringUtils is another name of kotlin.text.StringsKt; the members are in j2.e_2, which hands on to it.
package j2;

public class StringUtils extends e_2 {
    protected StringUtils() {
    }
}
