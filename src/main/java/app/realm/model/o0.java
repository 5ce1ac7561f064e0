package app.realm.model;

import java.util.Date;

/**
 * Read accessors of the HistoryKartuRealm columns, which CardInfo implements: a type, c code,
 * e date, f name, h details, j source, l status.
 */
public interface o0 {

    int a();

    String c();

    Date e();

    String f();

    String h();

    String j();

    int l();
}
