/*
 * Read accessors for the HistoryRealm columns, implemented by p0.
 */
package f.a;

public interface q0 extends app.realm.model.q0 {

    int m();

    String i();

    String b();

    double g();

    String n();

    a0<app.model.CardInfo> d();
}
