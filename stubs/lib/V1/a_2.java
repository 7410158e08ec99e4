// Stand-in name: V1.a_2 is the shrunk name of kotlin.enums.EnumEntries; it extends the real interface.
// V1.EnumEntries extends it.
package V1;

public interface a_2 extends kotlin.enums.EnumEntries {
}
