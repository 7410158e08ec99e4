// Stand-in name: V1.EnumEntriesList is another name of kotlin.enums.EnumEntriesList (see V1.b_2).
package V1;

public class EnumEntriesList extends b_2 {
    public EnumEntriesList(Enum[] values) {
        super(values);
    }
}
