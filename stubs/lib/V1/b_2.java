// Stand-in name: V1.b_2 is the shrunk name of kotlin.enums.EnumEntriesList (package-private in the real jar). It is a
// real EnumEntries list that hands on to the one kotlin.enums.EnumEntriesKt.enumEntries(values) makes.
// V1.EnumEntriesList extends it.
package V1;

import java.util.AbstractList;

import kotlin.enums.EnumEntriesKt;

public class b_2 extends AbstractList implements EnumEntries {
    private final kotlin.enums.EnumEntries entries;

    public b_2(Enum[] values) {
        this.entries = EnumEntriesKt.enumEntries(values);
    }

    @Override
    public Object get(int index) {
        return entries.get(index);
    }

    @Override
    public int size() {
        return entries.size();
    }
}
