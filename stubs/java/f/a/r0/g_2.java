package f.a.r0;

/**
 * Stand-in for Realm (stubs/): InvalidRow under its other name (g_2.INSTANCE is InvalidRow's).
 */
public class g_2 extends io.realm.internal.InvalidRow {
    private g_2() {
    }
}
