// Stand-in name: V1.EnumEntries is another name of kotlin.enums.EnumEntries (see V1.a_2).
package V1;

public interface EnumEntries extends a_2 {
}
