package P1;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.RandomAccess;

/**
 * Stand-in name: P1.c is the shrunk name of kotlin-stdlib's kotlin.collections.builders.ListBuilder
 * (the list behind buildList { }; internal and final in kotlin-stdlib, so it can't be handed on
 * to). G.e_2.h() makes one (createListBuilder), G.e_2.b(list) builds it (CollectionsKt.build):
 * after that it is read-only, as the real one.
 */
public final class c extends AbstractList implements RandomAccess {
    private final ArrayList items = new ArrayList();
    private boolean built;

    public c build() {
        this.built = true;
        return this;
    }

    private void checkWritable() {
        if (this.built) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public Object get(int index) {
        return this.items.get(index);
    }

    /** a() is the list's size (getSize of kotlin's AbstractMutableList). */
    public int a() {
        return size();
    }

    @Override
    public int size() {
        return this.items.size();
    }

    @Override
    public Object set(int index, Object element) {
        checkWritable();
        return this.items.set(index, element);
    }

    @Override
    public void add(int index, Object element) {
        checkWritable();
        this.modCount++;
        this.items.add(index, element);
    }

    @Override
    public Object remove(int index) {
        checkWritable();
        this.modCount++;
        return this.items.remove(index);
    }
}
