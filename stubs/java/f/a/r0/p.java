package f.a.r0;

/**
 * Stand-in for Realm (stubs/): Row under its other name.
 */
public interface p extends io.realm.internal.Row {
}
