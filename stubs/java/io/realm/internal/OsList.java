package io.realm.internal;

import java.util.List;

/**
 * Stand-in for Realm (stubs/): a list cell of a stored row, holding the linked rows of another
 * table; rows are added and set by their index in that table.
 */
public class OsList {
    public final long n;
    private final List<Object[]> links;
    private final Table linked;

    OsList(List<Object[]> links, Table linked) {
        this.links = links;
        this.linked = linked;
        this.n = NativeContext.put(this);
    }

    public long b() {
        return links.size();
    }

    /**
     * The linked row at this place in the list.
     */
    public UncheckedRow row(int index) {
        return linked.i(NativeContext.put(links.get(index)));
    }

    public static void nativeAddRow(long listPtr, long rowIndex) {
        OsList list = NativeContext.get(listPtr);
        list.links.add(list.linked.rows.get((int) rowIndex));
    }

    public static void nativeSetRow(long listPtr, long index, long rowIndex) {
        OsList list = NativeContext.get(listPtr);
        list.links.set((int) index, list.linked.rows.get((int) rowIndex));
    }

    public static void nativeRemoveAll(long listPtr) {
        NativeContext.<OsList>get(listPtr).links.clear();
    }
}
