/*
 * Gathers stateless static helpers used across the app: wrappers over Kotlin coroutine and result
 * primitives, little- and big-endian byte packing and hex or binary dumps, bounded parsing of
 * system properties, and card display helpers that read the shared Prefs store and the App
 * context. Several wrappers take an int mask whose set bits swap chosen arguments for fixed
 * defaults before the call. readLongProperty builds on getProperty and checkRadix, and
 * getLongProperty and getIntProperty route through it. The card helpers createCardGradient and
 * getCardLogo map the same CardConstants types, so a new card type needs a branch in both.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.GradientDrawable;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.work.app.App;
import com.work.cardinfo.R;

import app.card.constants.CardConstants;
import app.helpers.Prefs;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import jxl.Cell;
import jxl.biff.CellReferenceHelper;
import jxl.common.AssertionFailed;
import jxl.write.biff.CellValue;

import kotlin.ExceptionsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class MiscUtilsKt {
    public static final void addSuppressed(Throwable throwable, Throwable exception) {
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Throwable.addSuppressed throws IllegalArgumentException when an exception suppresses
        // itself, so that case is skipped and nothing is recorded.
        if (throwable != exception) {
            ExceptionsKt.addSuppressed(throwable, exception);
        }
    }

    public static final int checkRadix(int radix) {
        // The accepted range is inclusive on both ends, so 2 and 36 pass and 37 throws.
        if (new IntRange(2, 36).contains(radix)) {
            return radix;
        }
        throw new IllegalArgumentException("radix " + radix + " was not in valid range " + new IntRange(2, 36));
    }

    public static final Object createFailure(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Returns a Result failure wrapper rather than throwing; throwOnFailure below rethrows the
        // exception held in such a value.
        return ResultKt.createFailure(exception);
    }

    public static final <R, T> Continuation<Unit> createCoroutine(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, Continuation<? super T> completion) {
        // The coroutine is created but not started and not intercepted; it runs only when the
        // returned continuation is resumed with Unit, and its outcome goes to completion.
        return IntrinsicsKt.createCoroutineUnintercepted((Function2<R, Continuation<? super T>, Object>) block, receiver, (Continuation<T>) completion);
    }

    /**
     * This guarantees the scope's context always holds a job, adding a fresh one when it is
     * missing.
     */
    public static final CoroutineScope createScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static final <T> Sequence<T> asSequence(Iterator<? extends T> iterator) {
        Intrinsics.checkNotNullParameter(iterator, "<this>");
        // The resulting sequence wraps the iterator and can be iterated only once, since the
        // iterator cannot be restarted.
        return SequencesKt.asSequence((Iterator<T>) iterator);
    }

    public static Object[] copyInto(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex, int mask) {
        // Mask bits choose defaults: bit 2 starts writing at the destination's index 0, bit 4
        // copies from source index 0, and bit 8 copies through the end of the source.
        if ((mask & 2) != 0) {
            destinationOffset = 0;
        }
        if ((mask & 4) != 0) {
            startIndex = 0;
        }
        int end = (mask & 8) != 0 ? source.length : endIndex;
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        // The element count is end minus startIndex; System.arraycopy throws when that range
        // leaves either array.
        System.arraycopy(source, startIndex, destination, destinationOffset, end - startIndex);
        return destination;
    }

    public static final int floorMod(int dividend, int divisor) {
        int remainder = dividend % divisor;
        // A negative remainder is moved up by one divisor, e.g. dividend -7 and divisor 3 give
        // remainder -1, which becomes 2; a zero divisor throws ArithmeticException.
        return remainder < 0 ? remainder + divisor : remainder;
    }

    /**
     * The context's exception handler gets the exception; without one, the thread's uncaught
     * exception handling does.
     */
    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }

    /**
     * Continuations of the context's interceptor are resolved once and cached; others are returned
     * unchanged.
     */
    public static final <T> Continuation<T> intercepted(Continuation<? super T> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "<this>");
        return IntrinsicsKt.intercepted((Continuation<T>) continuation);
    }

    public static DisposableHandle invokeOnCompletion(Job job, boolean onCancelling, boolean invokeImmediately, Function1<? super Throwable, Unit> handler, int mask, Object unused) {
        // Mask bit 1 forces onCancelling to false and bit 2 forces invokeImmediately to true; the
        // last parameter is never read.
        return job.invokeOnCompletion((mask & 1) != 0 ? false : onCancelling, (mask & 2) != 0 ? true : invokeImmediately, handler);
    }

    public static final boolean isTerminalState(int mode) {
        // Only modes 1 and 2 return true; every other value, including 0 and negatives, returns
        // false.
        if (mode != 1 && mode != 2) {
            return false;
        }
        return true;
    }

    public static final void throwOnFailure(Object result) {
        // Does nothing when the value is not a failure wrapper; otherwise throws the wrapped
        // exception.
        ResultKt.throwOnFailure(result);
    }

    public static CompletableJob createJob(Job parent, int mask, Object unused) {
        // With mask bit 1 set the parent is dropped and the new job has no parent, so cancelling
        // any other job does not reach it.
        if ((mask & 1) != 0) {
            parent = null;
        }
        return JobKt.Job(parent);
    }

    /**
     * Mask bit 1 defaults the context to the empty one and bit 2 the start mode to DEFAULT.
     */
    public static Job startCoroutine(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block, int mask, Object unused) {
        CoroutineContext extraContext = (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context;
        CoroutineStart coroutineStart;
        if ((mask & 2) != 0) {
            coroutineStart = CoroutineStart.DEFAULT;
        } else {
            coroutineStart = start;
        }
        // Guards against a null start mode before it reaches launch; launch then returns the job
        // at once without waiting for the block.
        Objects.requireNonNull(coroutineStart);
        return BuildersKt.launch(scope, extraContext, coroutineStart, block);
    }

    public static final boolean charEqualsIgnoreCase(char first, char second, boolean ignoreCase) {
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperFirst = Character.toUpperCase(first);
        char upperSecond = Character.toUpperCase(second);
        // After uppercasing, the lowercase forms are also compared so that characters whose
        // uppercase forms differ but whose lowercase forms agree still count as equal.
        if (upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)) {
            return true;
        }
        return false;
    }

    public static final String getProperty(String name) {
        String value = null;
        try {
            // Returns null both when the property is unset and when a SecurityException blocks the
            // read, so callers cannot tell those cases apart.
            value = System.getProperty(name);
        } catch (SecurityException ignored) {
        }
        return value;
    }

    public static final String getSimpleClassName(Object obj) {
        // Anonymous classes have an empty simple name, so the result can be an empty string.
        return obj.getClass().getSimpleName();
    }

    public static final String identityHashHex(Object obj) {
        // Identity hash codes are not guaranteed unique, so two live objects can print the same
        // hex text.
        return Integer.toHexString(System.identityHashCode(obj));
    }

    // Masks the last four characters when the masking setting is on.
    public static String maskCardNumber(String number) {
        StringBuilder sb = new StringBuilder();
        // Numbers of ten characters or fewer stay unmasked; a null number takes this branch too,
        // and StringBuilder appends it as the text "null".
        if (!Prefs.getBoolean("samarkan_no_kartu") || number == null || number.length() <= 10) {
            sb.append(number);
        } else {
            // For a 16-character number the first 12 characters are copied and positions 12 to 15
            // each become an asterisk.
            for (int i = 0; i < number.length(); i++) {
                if (i < number.length() - 4) {
                    sb.append(number.charAt(i));
                } else {
                    sb.append("*");
                }
            }
        }
        return sb.toString();
    }

    public static void setAppLocale(Context context) {
        // The language code stored in Prefs is used as is; the locale becomes both the JVM default
        // and the locale of the context's resources.
        Locale locale = new Locale(Prefs.getString("bahasa"));
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }

    public static String numberToWords(int number) {
        // The sign is dropped, so negative inputs produce the same words as their absolute value.
        int abs = Math.abs(number);
        String[] words = {"", "satu", "dua", "tiga", "empat", "lima", "enam", "tujuh", "delapan", "sembilan", "sepuluh", "sebelas"};

        if (abs < 12) {
            // Every piece begins with a space, so results carry a leading space; zero maps to the
            // empty entry and yields just " ", which appears as a trailing space after round tens
            // such as 20.
            return new StringBuilder(" ").append(words[abs]).toString();
        }
        if (abs < 20) {
            // Thirteen to nineteen reuse the unit word, e.g. 15 gives numberToWords(5) + " belas"
            // = " lima belas"; ten and eleven come straight from the table.
            return numberToWords(abs - 10) + " belas";
        }
        if (abs < 100) {
            // Tens split into a multiplier and a remainder, e.g. 25 gives " dua" + " puluh" + "
            // lima".
            return numberToWords(abs / 10) + " puluh" + numberToWords(abs % 10);
        }
        if (abs < 200) {
            // One hundred to 199 and one thousand to 1999 use a single fixed prefix word instead
            // of a multiplier, so one is never spoken before the hundred or thousand.
            return new StringBuilder(" seratus").append(numberToWords(abs - 100)).toString();
        }
        if (abs < 1000) {
            return numberToWords(abs / 100) + " ratus" + numberToWords(abs % 100);
        }
        if (abs < 2000) {
            return new StringBuilder(" seribu").append(numberToWords(abs - 1000)).toString();
        }
        if (abs < 1000000) {
            return numberToWords(abs / 1000) + " ribu" + numberToWords(abs % 1000);
        }
        // Values of one billion or more return an empty string.
        return abs < 1000000000 ? numberToWords(abs / 1000000) + " juta" + numberToWords(abs % 1000000) : "";
    }

    public static GradientDrawable createCardGradient(String cardType) {
        int endColor;
        int startColor;
        if (cardType.equalsIgnoreCase(CardConstants.KMT)) {
            startColor = R.color.md_grey_500;
            endColor = R.color.md_grey_900;
        } else if (cardType.equalsIgnoreCase(CardConstants.E_MONEY)) {
            startColor = R.color.md_red_300;
            endColor = R.color.md_red_700;
        } else if (cardType.equalsIgnoreCase(CardConstants.TAP_CASH)) {
            startColor = R.color.md_orange_300;
            endColor = R.color.md_orange_700;
        } else if (cardType.equalsIgnoreCase(CardConstants.BRIZZI)) {
            startColor = R.color.md_blue_500;
            endColor = R.color.md_blue_900;
        } else if (cardType.equalsIgnoreCase(CardConstants.FLAZZ)) {
            startColor = R.color.md_blue_300;
            endColor = R.color.md_blue_700;
        } else if (cardType.equalsIgnoreCase(CardConstants.JAKLINKO)) {
            startColor = R.color.md_light_blue_700;
            endColor = R.color.md_light_blue_200;
        } else if (cardType.equalsIgnoreCase(CardConstants.MEGACASH)) {
            startColor = R.color.md_grey_600;
            endColor = R.color.md_grey_200;
        } else {
            // An unrecognised type leaves both colour ids at 0, which are still passed to
            // ContextCompat.getColor below.
            startColor = 0;
            endColor = 0;
        }
        // Colours resolve through the global App.appContext, so the App context must be set before
        // this runs; the gradient runs from the start colour on the left to the end colour on the
        // right.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{ContextCompat.getColor(App.appContext, startColor), ContextCompat.getColor(App.appContext, endColor)});
        // The corner radius is in pixels, so on-screen size varies with screen density.
        gradientDrawable.setCornerRadius(30.0f);
        return gradientDrawable;
    }

    public static int getCardLogo(String cardType) {
        if (cardType.equalsIgnoreCase(CardConstants.KMT)) {
            return R.drawable.logo_kmt;
        }
        if (cardType.equalsIgnoreCase(CardConstants.E_MONEY)) {
            return R.drawable.logo_emoney;
        }
        if (cardType.equalsIgnoreCase(CardConstants.TAP_CASH)) {
            return R.drawable.logo_tapcash;
        }
        if (cardType.equalsIgnoreCase(CardConstants.BRIZZI)) {
            return R.drawable.logo_brizzi;
        }
        if (cardType.equalsIgnoreCase(CardConstants.FLAZZ)) {
            return R.drawable.logo_flazz;
        }
        if (cardType.equalsIgnoreCase(CardConstants.JAKLINKO)) {
            return R.drawable.logo_jaklinko;
        }
        if (cardType.equalsIgnoreCase(CardConstants.MEGACASH)) {
            return R.drawable.logo_megacash;
        }
        // Zero is returned for unrecognised types, so callers must check for it before using the
        // value as a drawable id.
        return 0;
    }

    public static String formatValue(Cell value) {
        // The cast accepts only jxl writable cell values; any other Cell implementation throws
        // ClassCastException, and the result is an A1-style reference such as A1 for column 0 and
        // row 0.
        CellValue impl = (CellValue) value;
        return CellReferenceHelper.getCellReference(impl.getColumn(), impl.getRow());
    }

    public static final <T> List<T> toList(Sequence<? extends T> sequence) {
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        return SequencesKt.toList((Sequence<T>) sequence);
    }

    public static void copyToClipboard(Context context, String text) {
        ((ClipboardManager) context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText(context.getString(R.string.nomor_kartu), text));
        Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
    }

    public static int bytesToInt(byte b0, byte b1, byte b2, byte b3) {
        // Bytes are little-endian: b0 and b1 form the low half and b2 and b3 the high half, e.g.
        // 01 02 03 04 gives 0x04030201.
        return (bytesToShort(b2, b3) << 16) | bytesToShort(b0, b1);
    }

    public static int bytesToIntBE(byte... bytes) {
        if (bytes.length == 0) {
            throw new IllegalArgumentException();
        }
        if (bytes.length == 1) {
            // Lengths one to three are zero-extended big-endian, e.g. {0x01, 0x02} gives 0x0102 =
            // 258; four or more bytes use ByteBuffer, which reads only the first four, big-endian.
            return bytes[0] & 255;
        }
        if (bytes.length == 2) {
            int high = ((bytes[0] & 255) | 0) << 8;
            return bytes[1] & 255 | high;
        }
        if (bytes.length == 3) {
            int high = ((((bytes[0] & 255) | 0) << 8) | (bytes[1] & 255)) << 8;
            return bytes[2] & 255 | high;
        }
        return ByteBuffer.wrap(bytes).getInt();
    }

    public static int bytesToShort(byte low, byte high) {
        // Masking with 255 keeps negative bytes from sign-extending, so 0xFF and 0x01 give 0x01FF.
        return (low & 255) | ((high & 255) << 8);
    }

    public static byte[] intToBytes(int value) {
        byte[] bytes = new byte[4];
        writeShort(65535 & value, bytes, 0);
        // The arithmetic shift carries sign bits into the upper half, but writeShort keeps only
        // the low 16 bits; 0x12345678 becomes 78 56 34 12.
        writeShort((-65536 & value) >> 16, bytes, 2);
        return bytes;
    }

    public static String byteToHex(byte b) {
        return bytesToHex(new byte[]{b});
    }

    public static void writeInt(int value, byte[] buffer, int offset) {
        // The buffer needs four free slots from offset or the writes throw
        // ArrayIndexOutOfBoundsException; the bytes land little-endian.
        byte[] intToBytes = intToBytes(value);
        buffer[offset] = intToBytes[0];
        buffer[offset + 1] = intToBytes[1];
        buffer[offset + 2] = intToBytes[2];
        buffer[offset + 3] = intToBytes[3];
    }

    public static String bytesToHex(byte[] bytes, int... range) {
        StringBuilder sb = new StringBuilder();
        // A range applies only when it has at least two values, read as start offset and length;
        // one value or none dumps the whole array.
        if (range.length > 1) {
            if (range.length < 2) {
                bytes = Arrays.copyOfRange(bytes, 0, 0 + range[0]);
            } else {
                bytes = Arrays.copyOfRange(bytes, range[0], range[0] + range[1]);
            }
        }
        for (byte b : bytes) {
            // Byte arguments to %x are printed unsigned, so -1 becomes FF; each byte yields
            // exactly two uppercase characters.
            sb.append(String.format("%02x", Byte.valueOf(b)).toUpperCase());
        }
        return sb.toString();
    }

    public static String bytesToBinary(byte[] bytes, int... range) {
        StringBuilder sb = new StringBuilder();
        if (range.length > 1) {
            if (range.length < 2) {
                bytes = Arrays.copyOfRange(bytes, 0, 0 + range[0]);
            } else {
                bytes = Arrays.copyOfRange(bytes, range[0], range[0] + range[1]);
            }
        }
        for (byte b : bytes) {
            // The & 255 keeps negative bytes to eight bits, and padding with spaces then turning
            // them to zeros gives fixed width, e.g. 5 becomes 00000101.
            sb.append(String.format("%8s", Integer.toBinaryString(b & 255)).replaceAll(" ", "0"));
        }
        return sb.toString();
    }

    public static void writeShort(int value, byte[] buffer, int offset) {
        buffer[offset] = (byte) (value & 255);
        // Only bits 0 to 15 are stored, low byte first; higher bits of value are ignored.
        buffer[offset + 1] = (byte) ((value & 65280) >> 8);
    }

    public static void writeDouble(double value, byte[] buffer, int offset) {
        // The IEEE 754 bit pattern is written little-endian: each line masks one byte of the
        // 64-bit value and shifts it down, so the buffer needs eight slots from offset.
        long doubleToLongBits = Double.doubleToLongBits(value);
        buffer[offset] = (byte) (255 & doubleToLongBits);
        buffer[offset + 1] = (byte) ((65280 & doubleToLongBits) >> 8);
        buffer[offset + 2] = (byte) ((16711680 & doubleToLongBits) >> 16);
        buffer[offset + 3] = (byte) ((4278190080L & doubleToLongBits) >> 24);
        buffer[offset + 4] = (byte) ((1095216660480L & doubleToLongBits) >> 32);
        buffer[offset + 5] = (byte) ((280375465082880L & doubleToLongBits) >> 40);
        buffer[offset + 6] = (byte) ((71776119061217280L & doubleToLongBits) >> 48);
        buffer[offset + 7] = (byte) ((-72057594037927936L & doubleToLongBits) >> 56);
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            // Failure surfaces as the jxl AssertionFailed error rather than IllegalStateException.
            throw new AssertionFailed();
        }
    }

    public static long getLongProperty(String name, long defaultValue, long minValue, long maxValue, int mask, Object unused) {
        // Mask bit 4 sets the minimum to 1 and bit 8 sets the maximum to the largest long; the
        // last parameter is never read.
        if ((mask & 4) != 0) {
            minValue = 1L;
        }
        if ((mask & 8) != 0) {
            maxValue = Long.MAX_VALUE;
        }
        return readLongProperty(name, defaultValue, minValue, maxValue);
    }

    public static int getIntProperty(String name, int defaultValue, int minValue, int maxValue, int mask, Object unused) {
        if ((mask & 4) != 0) {
            minValue = 1;
        }
        if ((mask & 8) != 0) {
            maxValue = Integer.MAX_VALUE;
        }
        // Because the bounds are ints, any value that passes the range check fits in an int, so
        // the cast loses nothing.
        return (int) readLongProperty(name, defaultValue, minValue, maxValue);
    }

    public static final long readLongProperty(String propertyName, long defaultValue, long minValue, long maxValue) {
        String value = getProperty(propertyName);
        // An unset property returns the default without any range check; only values actually read
        // are checked against minValue and maxValue.
        if (value != null) {
            Intrinsics.checkNotNullParameter(value, "<this>");
            Intrinsics.checkNotNullParameter(value, "<this>");
            checkRadix(10);
            Long parsed = null;
            int length = value.length();
            // Base-10 parse that accumulates negatively so Long.MIN_VALUE fits; leaves null on bad input.
            parse:
            if (length != 0) {
                int index = 0;
                char firstChar = value.charAt(0);
                int firstCompare = firstChar < '0' ? -1 : firstChar == '0' ? 0 : 1;
                long limit = -9223372036854775807L;
                boolean negative = false;
                // A first character below '0' must be a sign followed by at least one character; a
                // lone sign or any other symbol fails the parse.
                if (firstCompare < 0) {
                    if (length == 1) {
                        break parse;
                    }
                    if (firstChar == '-') {
                        // A minus sign widens the limit by one so the most negative long can be
                        // parsed; positive input stays bounded by minus the largest long.
                        limit = Long.MIN_VALUE;
                        index = 1;
                        negative = true;
                    } else if (firstChar == '+') {
                        index = 1;
                    } else {
                        break parse;
                    }
                }
                long multiplyLimit = -256204778801521550L;
                long result = 0;
                while (index < length) {
                    // Character.digit accepts decimal digits from any Unicode script, not only
                    // ASCII 0 to 9.
                    int digit = Character.digit((int) value.charAt(index), 10);
                    // The first bound is a coarse check; once result drops below it, the bound is
                    // tightened to limit / 10, and going past that too means multiplying by ten
                    // would overflow.
                    if (digit < 0 || (result < multiplyLimit && (multiplyLimit != -256204778801521550L || result < (multiplyLimit = limit / 10)))) {
                        break parse;
                    }
                    long multiplied = result * 10;
                    long digitValue = digit;
                    // Checks that subtracting the digit stays at or above limit, so the result
                    // never wraps past the allowed extreme.
                    if (multiplied < limit + digitValue) {
                        break parse;
                    }
                    result = multiplied - digitValue;
                    index++;
                }
                // Digits accumulate as negatives and the sign is flipped at the end, e.g. "42"
                // goes 0, -4, -42 and becomes 42.
                parsed = negative ? result : -result;
            }
            if (parsed == null) {
                String message = "System property '" + propertyName + "' has unrecognized value '" + value + '\'';
                throw new IllegalStateException(message.toString());
            }
            defaultValue = parsed;
            // The range is inclusive; a value equal to minValue or maxValue is accepted.
            if (((minValue > defaultValue || defaultValue > maxValue) ? 0 : 1) == 0) {
                StringBuilder sb = new StringBuilder();
                sb.append("System property '");
                sb.append(propertyName);
                sb.append("' should be in range ");
                sb.append(minValue);
                sb.append("..").append(maxValue).append(", but is '");
                String message = sb.append(defaultValue).append('\'').toString();
                throw new IllegalStateException(message.toString());
            }
        }
        return defaultValue;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so any Throwable, checked or not, is rethrown without
        // being declared; the method never returns normally.
        throw (T) thrown;
    }
}
