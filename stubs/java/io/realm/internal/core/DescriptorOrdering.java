package io.realm.internal.core;

import io.realm.internal.NativeContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Realm (stubs/): the sorts that results are put in; the handle n stands for their
 * list, and o tells whether a sort was set.
 */
public class DescriptorOrdering {
    public final long n = NativeContext.put(new ArrayList<QueryDescriptor>());
    public boolean o;

    public static boolean nativeIsEmpty(long orderingPtr) {
        return NativeContext.<List<?>>get(orderingPtr).isEmpty();
    }

    public static void nativeAppendSort(long orderingPtr, QueryDescriptor sort) {
        NativeContext.<List<QueryDescriptor>>get(orderingPtr).add(sort);
    }
}
