package app.model;

import app.realm.model.q0;
import f.a.a0;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Stored entry owning a list of CardInfo. The q0 getters return fields unchanged: b() value, d()
 * items, g() price, i() label, m() id, n() note.
 * The q0 setters set them. The column getters below go through q0, so that the proxy f.a.p0 reads
 * its row: value is cardNumber, label cardTipe, price cardBalance, note dateTime, items riwayatList.
 */
public class TranslationItem extends RealmObject implements q0 {
  public int id;

  public String value;

  public String label;

  public String note;

  public double price;

  public RealmList<CardInfo> items;

  /**
   * Same pattern as CardInfo: only proxy subclasses call o().
   */
  public TranslationItem() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).o();
    }
  }

  @Override
  public String b() {
    return value;
  }

  @Override
  public RealmList d() {
    return items;
  }

  @Override
  public double g() {
    return price;
  }

  @Override
  public String i() {
    return label;
  }

  @Override
  public int m() {
    return id;
  }

  @Override
  public String n() {
    return note;
  }

  public void setPrice(double price) {
    this.price = price;
  }

  public void setValue(String value) {
    this.value = value;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public void setNote(String note) {
    this.note = note;
  }

  /**
   * NextIdTransaction sets this to the current maximum plus one, and DeleteByIdTransaction finds
   * items by it.
   */
  public void setId(int id) {
    this.id = id;
  }

  public void setItems(RealmList<CardInfo> items) {
    this.items = items;
  }

  @Override
  public void u(int value) {
    id = value;
  }

  @Override
  public void s(String value) {
    label = value;
  }

  @Override
  public void r(String value) {
    this.value = value;
  }

  @Override
  public void q(double value) {
    price = value;
  }

  @Override
  public void t(String value) {
    note = value;
  }

  @Override
  public void v(a0<CardInfo> value) {
    items = value;
  }

  public int getId() {
    return m();
  }

  public String getCardTipe() {
    return i();
  }

  public String getCardNumber() {
    return b();
  }

  public double getCardBalance() {
    return g();
  }

  public String getDateTime() {
    return n();
  }

  @SuppressWarnings("unchecked")
  public RealmList<CardInfo> getRiwayatList() {
    return d();
  }
}
