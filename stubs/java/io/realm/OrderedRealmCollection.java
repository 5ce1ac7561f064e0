package io.realm;

import java.util.List;

/**
 * Stand-in for Realm (stubs/): a list of stored objects in a fixed order.
 */
public interface OrderedRealmCollection<E> extends List<E> {
}
