/*
 * Holds one card record as a Realm model with plain fields. The setters write the fields directly,
 * while each get method reads through its o0 method rather than the field.
 */
package app.model;

import app.realm.model.o0;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * Stored card record. The o0 getters return fields unchanged: a() type, c() code, e() date, f()
 * name, h() details, j() source, l() status.
 * The column getters below go through o0.
 */
public class CardInfo extends RealmObject implements o0 {
	/**
	 * Type and status are ints, so a record that is never given them reads 0.
	 */
	public int type;

	public String code;

	/**
	 * The date reference is stored as given; setDate takes no copy.
	 */
	public Date date;

	public String name;

	public String details;

	public String source;

	public int status;

	public CardInfo() {
		// Only instances that are RealmObjectProxy subclasses make the o() call; a CardInfo built
		// directly with new skips it.
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).o();
		}
	}

	@Override
	public int a() {
		return type;
	}

	@Override
	public String c() {
		return code;
	}

	@Override
	public Date e() {
		return date;
	}

	@Override
	public String f() {
		return name;
	}

	@Override
	public String h() {
		return details;
	}

	@Override
	public String j() {
		return source;
	}

	@Override
	public int l() {
		return status;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setDetails(String details) {
		this.details = details;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	/**
	 * Each get method delegates to its o0 method instead of reading the field, so an override of
	 * that method changes what callers see.
	 */
	public int getType() {
		return a();
	}

	public String getCode() {
		return c();
	}

	public Date getDate() {
		return e();
	}

	public String getName() {
		return f();
	}

	public String getDetails() {
		return h();
	}

	public String getSource() {
		return j();
	}

	public int getStatus() {
		return l();
	}
}
