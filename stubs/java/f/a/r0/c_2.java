package f.a.r0;

/**
 * Stand-in for Realm (stubs/): ColumnInfo under its other name; b copies one model's column
 * indexes into another's.
 */
public abstract class c_2 extends io.realm.internal.ColumnInfo {
    protected c_2(int columnCount) {
        super(columnCount);
    }

    public abstract void b(c_2 source, c_2 destination);
}
