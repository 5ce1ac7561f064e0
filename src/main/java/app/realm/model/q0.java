package app.realm.model;

import io.realm.RealmList;

/**
 * Accessors of the HistoryRealm columns, which TranslationItem implements on its fields and the
 * generated proxy f.a.p0 on its row: m/u id, i/s cardTipe, b/r cardNumber, g/q cardBalance,
 * n/t dateTime, d/v riwayatList. f.a.q0 is this interface with d() narrowed to f.a.a0.
 */
public interface q0 {

    int m();

    void u(int value);

    String i();

    void s(String value);

    String b();

    void r(String value);

    double g();

    void q(double value);

    String n();

    void t(String value);

    RealmList d();

    void v(f.a.a0<app.model.CardInfo> value);
}
