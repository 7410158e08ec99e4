// Stand-in name: app.util.CellQueue is a shrunk name of kotlin.collections.ArrayDeque (through collections.CellQueue); hands on to it.
package app.util;

public class CellQueue<E> extends collections.CellQueue<E> {
}
