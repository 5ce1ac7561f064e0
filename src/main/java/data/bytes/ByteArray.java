/*
 * Wraps a byte array with content-based equals and hashCode, a hex toString and Parcel support.
 */
package data.bytes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import support.helpers.Helpers;

public class ByteArray implements Parcelable {

	public static final Creator<ByteArray> CREATOR = new Creator<ByteArray>() {
		public ByteArray createFromParcel(Parcel parcel) {
			return new ByteArray(parcel);
		}

		public ByteArray[] newArray(int i) {
			return new ByteArray[i];
		}
	};

	public final byte[] bytes;

	/**
	 * Keeps the given array without copying, so later changes to it show through.
	 */
	public ByteArray(byte[] bArr) {
		this.bytes = bArr;
	}

	/**
	 * Returns a copy, so callers cannot alter the stored bytes.
	 */
	public byte[] getBytes() {
		return Arrays.copyOf(this.bytes, this.bytes.length);
	}

	public int describeContents() {
		return 0;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Requires an exact class match, so an instance of a subclass is never equal.
		if (obj == null || ByteArray.class != obj.getClass()) {
			return false;
		}
		return Arrays.equals(this.bytes, ((ByteArray) obj).bytes);
	}

	public int hashCode() {
		return Arrays.hashCode(this.bytes);
	}

	public String toString() {
		StringBuilder builder = Helpers.newBuilder("ByteArray{");
		String str = "";
		// two lowercase hex digits per byte
		for (byte b2 : this.bytes) {
			// Adding 256 forces three hex digits before the first is cut off: byte -1 gives
			// 255+256=511, 1ff, ff; byte 10 gives 266, 10a, 0a.
			str = Helpers.newBuilder(str) + Integer.toString((b2 & 255) + 256, 16).substring(1);
		}
		return Helpers.appendPair(builder, str, "}");
	}

	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeByteArray(this.bytes);
	}

	/**
	 * Reads back the single array written by writeToParcel.
	 */
	public ByteArray(Parcel parcel) {
		this.bytes = parcel.createByteArray();
	}
}
