/*
 * Gathers static one-line helpers: string and StringBuilder concatenation, small arithmetic
 * mappings, iText PdfDictionary puts, a char map filler, and reading an interface wrapper from a
 * Parcel's strong binder. The class has no fields, so the helpers share no state.
 */
package support.helpers;

import android.os.Parcel;

import androidx.fragment.app.Fragment;

import com.itextpdf.text.pdf.ByteBuffer;
import com.itextpdf.text.pdf.PdfArray;
import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfNumber;

import e.e.b.a.d.k_2;
import e.e.b.a.g.a.if_;
import e.e.b.a.g.a.s40;
import e.e.b.a.g.f.l0;

import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class Helpers {
	/**
	 * Builds the message as prefix, the number and suffix, and returns whatever s40.a makes from
	 * it and th.
	 */
	public static s40 createException(String prefix, long i, String suffix, Throwable th) {
		return s40.a(prefix + i + suffix, th);
	}

	public static ByteBuffer appendName(PdfName pdfName, ByteBuffer byteBuffer, String msg) {
		return byteBuffer.append(pdfName.getBytes()).append(msg);
	}

	/**
	 * k_2.E4 runs with the code's name, maxOccurs and the list before the read; an index outside
	 * the list throws IndexOutOfBoundsException from get.
	 */
	public static Object fetchListItem(l0 errorCode, int maxOccurs, List list, int index) {
		k_2.E4(errorCode.name(), maxOccurs, list);
		return list.get(index);
	}

	/**
	 * Linear remap: value 5, currentStart 2, scale 3 and newStart 1 give (5-2)*3+1 = 10.
	 */
	public static float mapRange(float value, float currentStart, float scale, float newStart) {
		return (value - currentStart) * scale + newStart;
	}

	/**
	 * Integer division truncates toward zero: 7, 3, 2 and 1 give 21/2+1 = 11; start 0 throws
	 * ArithmeticException, and a product beyond int range wraps before the division.
	 */
	public static int scaleInt(int currentStart, int scale, int start, int newStart) {
		return (currentStart * scale) / start + newStart;
	}

	public static String concatInt(String str, int index) {
		return str + index;
	}

	public static String joinWithInt(String str, int index, String str2) {
		return str + index + str2;
	}

	public static String joinWithTwoInts(String str, int index, String str2, int index2) {
		return str + index + str2 + index2;
	}

	public static String joinWithObject(String str, Fragment payload, String str2) {
		return str + payload + str2;
	}

	public static String concatStrings(String str, String str2) {
		return str + str2;
	}

	public static String concatThree(String str, String str2, String str3) {
		return str + str2 + str3;
	}

	/**
	 * Appends to the caller's builder and returns its whole text, including anything already in
	 * it.
	 */
	public static String appendPair(StringBuilder builder, String str, String str2) {
		builder.append(str);
		builder.append(str2);
		return builder.toString();
	}

	public static String appendTriple(StringBuilder builder, String str, String str2, String str3) {
		builder.append(str);
		builder.append(str2);
		builder.append(str3);
		return builder.toString();
	}

	/**
	 * Appends the parser's current position text, then log.
	 */
	public static String appendParserPosition(XmlPullParser xmlPullParser, StringBuilder builder, String log) {
		builder.append(xmlPullParser.getPositionDescription());
		builder.append(log);
		return builder.toString();
	}

	public static StringBuilder newBuilder(String str) {
		return new StringBuilder().append(str);
	}

	/**
	 * For "abc", 2 and 1 the result is 3*2+1 = 7.
	 */
	public static int scaledLength(String str, int multiplier, int offset) {
		return (str.length() * multiplier) + offset;
	}

	public static StringBuilder buildWithInt(String str, int index, String str2) {
		return new StringBuilder().append(str).append(index).append(str2);
	}

	public static StringBuilder buildWithTwoInts(String str, int index, String str2, int index2, String str3) {
		return new StringBuilder().append(str).append(index).append(str2).append(index2).append(str3);
	}

	public static StringBuilder buildWithLong(String str, long index, String str2) {
		return new StringBuilder().append(str).append(index).append(str2);
	}

	public static StringBuilder buildPair(String str, String str2) {
		return new StringBuilder().append(str).append(str2);
	}

	public static StringBuilder buildTriple(String str, String str2, String str3) {
		return new StringBuilder().append(str).append(str2).append(str3);
	}

	public static StringBuilder buildFive(String str, String str2, String str3, String str4, String str5) {
		return new StringBuilder().append(str).append(str2).append(str3).append(str4).append(str5);
	}

	/**
	 * Keys are the mapping strings and values are the boxed chars; if two mapping strings are
	 * equal, the later put wins.
	 */
	public static void putCharMappings(char first, HashMap map, String firstMapping, char second, String secondMapping, char third, String thirdMapping, char fourth, String fourthMapping) {
	    map.put(firstMapping, first);
        map.put(secondMapping, second);
        map.put(thirdMapping, third);
        map.put(fourthMapping, fourth);
	}

	public static void putNumber(int index, PdfDictionary pdfDictionary, PdfName key) {
		pdfDictionary.put(key, new PdfNumber(index));
	}

	public static void appendLong(StringBuilder builder, String str, long index, String str2) {
		builder.append(str);
		builder.append(index);
		builder.append(str2);
	}

	public static void appendFour(StringBuilder builder, String str, String str2, String str3, String str4) {
		builder.append(str);
		builder.append(str2);
		builder.append(str3);
		builder.append(str4);
	}

	/**
	 * Recycles the parcel after reading, so the caller must not use it again.
	 */
	public static e.e.b.a.e.a readBinder(Parcel parcel) {
		e.e.b.a.e.a wrapper = e.e.b.a.e.a.a_2.f0(parcel.readStrongBinder());
		parcel.recycle();
		return wrapper;
	}

	public static void putFloatArray(float[] fArr, PdfDictionary pdfDictionary, PdfName key) {
		pdfDictionary.put(key, new PdfArray(fArr));
	}

	/**
	 * Reads from the first parcel but passes only the second to if_.b; the first is not recycled
	 * here.
	 */
	public static e.e.b.a.e.a readBinderAndRecycle(Parcel parcel, Parcel parcel2) {
		e.e.b.a.e.a wrapper = e.e.b.a.e.a.a_2.f0(parcel.readStrongBinder());
		if_.b(parcel2);
		return wrapper;
	}
}
