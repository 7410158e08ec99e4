// Stand-in name: O1.k_2 is the shrunk name of kotlin.collections.CollectionsKt; hands on to it. The same class stands
// under O1.l_2, O1.m_2, O1.q_2, O1.CollectionsKt and O1.ListUtils, which extend this one. Where the shrinker turned the
// arguments round (U) or dropped constant ones (F, P), they are put back here. The tree keeps the results of
// plus/toMutableList/mutableListOf in ArrayList variables; those real functions make an ArrayList.
package O1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public class k_2 {
    protected k_2() {
    }

    // asSequence(Iterable)
    public static j_2 I(Iterable iterable) {
        Sequence sequence = CollectionsKt.asSequence(iterable);
        return sequence::iterator;
    }

    // distinct(Iterable)
    public static List J(Iterable iterable) {
        return CollectionsKt.distinct(iterable);
    }

    // first(List)
    public static Object K(List list) {
        return CollectionsKt.first(list);
    }

    // firstOrNull(List)
    public static Object L(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    // getOrNull(List, index)
    public static Object M(List list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static Object getOrNull(List list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }

    // joinToString$default(iterable, separator, ..., transform, mask): bit 32 of the mask means "no transform"
    public static String P(Iterable iterable, CharSequence separator, Function1 transform, int mask) {
        return CollectionsKt.joinToString(iterable, separator, "", "", -1, "...", (mask & 32) != 0 ? null : transform);
    }

    // last(List)
    public static Object Q(List list) {
        return CollectionsKt.last(list);
    }

    // plus(Collection, element)
    public static ArrayList R(Collection collection, Object element) {
        return (ArrayList) CollectionsKt.plus(collection, element);
    }

    // plus(Collection, Iterable)
    public static ArrayList S(Collection collection, Iterable elements) {
        return (ArrayList) CollectionsKt.plus(collection, elements);
    }

    // sortedWith(Iterable, Comparator)
    public static List T(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    // take(Iterable, n), called as (n, iterable)
    public static List U(int n, Iterable iterable) {
        return CollectionsKt.take(iterable, n);
    }

    // toList(Iterable)
    public static List X(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    // toMutableList(Collection)
    public static ArrayList Y(Collection collection) {
        return (ArrayList) CollectionsKt.toMutableList(collection);
    }

    // toSet(Iterable)
    public static Set a0(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    // withIndex(Iterable): each kotlin.collections.IndexedValue is handed out as an O1.v_2
    public static w_2 b0(Iterable iterable) {
        Iterable<IndexedValue> indexed = CollectionsKt.withIndex(iterable);
        return () -> {
            Iterator<IndexedValue> it = indexed.iterator();
            return new Iterator<v_2>() {
                @Override
                public boolean hasNext() {
                    return it.hasNext();
                }

                @Override
                public v_2 next() {
                    IndexedValue value = it.next();
                    return new v_2(value.getIndex(), value.getValue());
                }
            };
        };
    }

    // getIndices(Collection)
    public static g2.IntRange z(Collection collection) {
        return new g2.IntRange(CollectionsKt.getIndices(collection));
    }

    // getLastIndex(List)
    public static int A(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    // listOf(elements...)
    public static List B(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    // listOfNotNull(elements...)
    public static List C(Object[] elements) {
        return CollectionsKt.listOfNotNull(elements);
    }

    // mutableListOf(elements...), as the ArrayList that arrayListOf gives
    public static ArrayList D(Object[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    // throwIndexOverflow()
    public static void E() {
        CollectionsKt.throwIndexOverflow();
    }

    // collectionSizeOrDefault(Iterable, 10)
    public static int F(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }

    // addAll(Collection, Iterable)
    public static boolean G(Collection collection, Iterable elements) {
        return CollectionsKt.addAll(collection, elements);
    }

    // removeAll(List, predicate)
    public static boolean H(List list, Function1 predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }
}
