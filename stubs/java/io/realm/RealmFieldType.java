package io.realm;

/**
 * Stand-in for Realm (stubs/): the type of a column. The order gives the ordinals that
 * NextIdTransaction relies on (0 integer, 5 float, 6 double).
 */
public enum RealmFieldType {
    INTEGER,
    BOOLEAN,
    STRING,
    BINARY,
    DATE,
    FLOAT,
    DOUBLE,
    LIST
}
