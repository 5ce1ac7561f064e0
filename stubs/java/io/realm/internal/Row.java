package io.realm.internal;

/**
 * Stand-in for Realm (stubs/): a row of a table, read and written by column index. A row that is
 * not backed by a stored row (InvalidRow) keeps these defaults, which refuse every call;
 * UncheckedRow overrides them. f.a.r0.p is the same type under its other name.
 */
public interface Row {
    default long b() {
        throw invalid();
    }

    default Table f() {
        throw invalid();
    }

    default long p(long columnIndex) {
        throw invalid();
    }

    default String s(long columnIndex) {
        throw invalid();
    }

    default double j(long columnIndex) {
        throw invalid();
    }

    default OsList v(long columnIndex) {
        throw invalid();
    }

    default void d(long columnIndex, String value) {
        throw invalid();
    }

    default void h(long columnIndex) {
        throw invalid();
    }

    default void I(long columnIndex, double value) {
        throw invalid();
    }

    static IllegalStateException invalid() {
        return new IllegalStateException("This object has no row: it was deleted or never stored.");
    }
}
