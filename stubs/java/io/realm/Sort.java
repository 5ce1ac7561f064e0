package io.realm;

/**
 * Stand-in for Realm (stubs/): the direction of a sort.
 */
public enum Sort {
    ASCENDING,
    DESCENDING
}
