package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.GradientDrawable;
import android.widget.Toast;

import com.work.app.App;
import com.work.cardinfo.R;

import app.card.constants.CardConstants;
import e.e.b.a.d.n.m;

import h.h.e_2;
import h.h.f_2;
import h.h.h_2;
import h.j.a.p;
import h.n.b_2;

import i.a.a0;
import i.a.b0;
import i.a.c0;
import i.a.c1;
import i.a.c_2;
import i.a.g1;
import i.a.k1.d_2;
import i.a.k1.q;
import i.a.l;
import i.a.n;
import i.a.o;
import i.a.p0;
import i.a.r;
import i.a.s0;
import i.a.t;
import i.a.u;
import i.a.v;
import i.a.w;
import i.a.w0;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class MiscUtilsKt {
    /**
     * The identity check is needed because a throwable cannot suppress itself.
     */
    public static final void addSuppressed(Throwable throwable, Throwable exception) {
        h.j.b.d_2.e(throwable, "<this>");
        h.j.b.d_2.e(exception, "exception");
        if (throwable != exception) {
            h.i.b_2.a.a(throwable, exception);
        }
    }

    /**
     * The accepted range is 2..36 inclusive.
     */
    public static final int checkRadix(int radix) {
        if (new h.l.c_2(2, 36).f(radix)) {
            return radix;
        }
        throw new IllegalArgumentException("radix " + radix + " was not in valid range " + new h.l.c_2(2, 36));
    }

    public static final Object createFailure(Throwable exception) {
        h.j.b.d_2.e(exception, "exception");
        return new h.d_2.a(exception);
    }

    /**
     * Blocks of type h.h.j.a.a build their own continuation. Others are wrapped, and the wrapper
     * class depends on whether completion's context is exactly h_2.n.
     */
    public static final <R, T> h.h.d_2<h.f_2> createCoroutine(p<? super R, ? super h.h.d_2<? super T>, ? extends Object> block, R receiver, h.h.d_2<? super T> completion) {
        h.h.d_2 continuation;
        h.j.b.d_2.e(block, "<this>");
        h.j.b.d_2.e(completion, "completion");
        h.j.b.d_2.e(completion, "completion");
        if (block instanceof h.h.j.a.a) {
            continuation = ((h.h.j.a.a) block).a(receiver, completion);
        } else {
            f_2 context = completion.getContext();
            continuation = context == h_2.n ? new h.h.i.b_2(completion, block, receiver) : new h.h.i.c_2(completion, context, block, receiver);
        }
        return continuation;
    }

    /**
     * This guarantees the scope's context always holds an element under p0.a.n, adding a fresh job
     * when it is missing.
     */
    public static final v createScope(f_2 context) {
        int key = p0.m;
        if (context.get(p0.a.n) == null) {
            context = context.plus(createJob(null, 1, null));
        }
        return new d_2(context);
    }

    public static final <T> b_2<T> asSequence(Iterator<? extends T> iterator) {
        h.j.b.d_2.e(iterator, "<this>");
        b_2 sequence = new h.n.c_2(iterator);
        h.j.b.d_2.e(sequence, "<this>");
        // An already wrapped sequence is returned as is, to avoid wrapping it twice.
        return !(sequence instanceof h.n.a) ? new h.n.a<>(sequence) : sequence;
    }

    /**
     * Mask bits 2, 4 and 8 default destinationOffset to 0, startIndex to 0 and the end to
     * source.length. If end is before startIndex, the length is negative and System.arraycopy
     * throws.
     */
    public static Object[] copyInto(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex, int mask) {
        if ((mask & 2) != 0) {
            destinationOffset = 0;
        }
        if ((mask & 4) != 0) {
            startIndex = 0;
        }
        int end = (mask & 8) != 0 ? source.length : endIndex;
        h.j.b.d_2.e(source, "<this>");
        h.j.b.d_2.e(destination, "destination");
        System.arraycopy(source, startIndex, destination, destinationOffset, end - startIndex);
        return destination;
    }

    /**
     * For a positive divisor the result is in [0, divisor); for example, floorMod(-7, 3) gives 2.
     * A zero divisor throws ArithmeticException.
     */
    public static final int floorMod(int dividend, int divisor) {
        int remainder = dividend % divisor;
        return remainder < 0 ? remainder + divisor : remainder;
    }

    /**
     * If the installed handler throws something other than the original exception, the handler's
     * error is wrapped and the original is attached as suppressed. Both outcomes then reach the
     * same u.a fallback used when no handler is installed.
     */
    public static final void handleCoroutineException(f_2 context, Throwable exception) {
        try {
            int key = CoroutineExceptionHandler.l;
            CoroutineExceptionHandler handler = context.get(CoroutineExceptionHandler.a.n);
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable handlerError) {
            if (exception != handlerError) {
                RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
                addSuppressed(wrapped, exception);
                exception = wrapped;
            }
            u.a(context, exception);
            return;
        }
        u.a(context, exception);
    }

    /**
     * The resolved continuation is cached in continuationImpl.p, so the interceptor is consulted
     * at most once. With no interceptor, or when it returns null, the continuation itself is
     * cached. Continuations of other types are returned unchanged.
     */
    public static final <T> h.h.d_2<T> intercepted(h.h.d_2<? super T> continuation) {
        h.h.j.a.c_2 continuationImpl;
        h.j.b.d_2.e(continuation, "<this>");
        if (continuation instanceof h.h.j.a.c_2) {
            continuationImpl = (h.h.j.a.c_2) continuation;
        } else {
            continuationImpl = null;
        }
        if (continuationImpl != null) {
            continuation = continuationImpl.p;
            if (continuation == null) {
                f_2 context = continuationImpl.o;
                h.j.b.d_2.b(context);
                int key = e_2.k;
                e_2 interceptor = context.get(e_2.a.n);
                if (interceptor == null || (continuation = interceptor.c(continuationImpl)) == null) {
                    continuation = continuationImpl;
                }
                continuationImpl.p = (h.h.d_2<Object>) continuation;
            }
        }
        return (h.h.d_2<T>) continuation;
    }

    /**
     * Mask bit 1 forces onCancelling to false and bit 2 forces invokeImmediately to true.
     */
    public static c0 invokeOnCompletion(p0 job, boolean onCancelling, boolean invokeImmediately, h.j.a.l handler, int mask, Object unused) {
        return job.h((mask & 1) != 0 ? false : onCancelling, (mask & 2) != 0 ? true : invokeImmediately, handler);
    }

    public static final boolean isTerminalState(int mode) {
        if (mode != 1 && mode != 2) {
            return false;
        }
        return true;
    }

    /**
     * The stored throwable is rethrown as is, without wrapping.
     */
    public static final void throwOnFailure(Object result) {
        if (result instanceof h.d_2.a) {
            throw sneakyThrow(((h.d_2.a) result).n);
        }
    }

    public static final <T> Object toFailureResult(Object state, h.h.d_2<? super T> continuation) {
        return state instanceof n ? createFailure(((n) state).a) : state;
    }

    /**
     * In undispatched mode the thread context element is installed before resuming and restored in
     * the finally block. The restore is skipped here only when an undispatched completion exists
     * and its S() returns false.
     */
    public static final <T> void resume(a0<? super T> task, h.h.d_2<? super T> delegate, boolean undispatched) {
        Object state = task.h();
        Throwable exception = task.c(state);
        Object result;
        if (exception != null) {
            result = createFailure(exception);
        } else {
            result = task.f(state);
        }
        if (undispatched) {
            i.a.k1.e_2 dispatched = (i.a.k1.e_2) delegate;
            h.h.d_2 continuation = dispatched.r_2;
            Object countOrElement = dispatched.t;
            f_2 context = continuation.getContext();
            Object oldValue = i.a.k1.r.c(context, countOrElement);
            g1 undispatchedCompletion;
            // An undispatched completion is created only when i.a.k1.r.c returned something other
            // than the r.a_4 marker.
            if (oldValue != i.a.k1.r.a_4) {
                undispatchedCompletion = r.a(continuation, context, oldValue);
            } else {
                undispatchedCompletion = null;
            }
            try {
                dispatched.r_2.e(result);
            } finally {
                if (undispatchedCompletion == null || undispatchedCompletion.S()) {
                    i.a.k1.r.a(context, oldValue);
                }
            }
        } else {
            delegate.e(result);
        }
    }

    /**
     * A success result is wrapped only when onCancellation is given. A failure result always
     * becomes an n state.
     */
    public static final <T> Object toState(Object result, h.j.a.l<? super Throwable, h.f_2> onCancellation) {
        Throwable exception = h.d_2.a(result);
        if (exception == null) {
            if (onCancellation != null) {
                result = new o(result, onCancellation);
            }
        } else {
            result = new n(exception, false, 2);
        }
        return result;
    }

    public static l createJob(p0 parent, int mask, Object unused) {
        if ((mask & 1) != 0) {
            parent = null;
        }
        return new s0(null);
    }

    /**
     * Mask bit 1 adds h_2.n as the extra context. The start mode comes only from mask bit 2
     * (DEFAULT); without that bit, requireNonNull throws before anything is started.
     */
    public static p0 startCoroutine(v scope, f_2 context, w start, p block, int mask, Object unused) {
        h_2 extraContext = (mask & 1) != 0 ? h_2.n : null;
        w coroutineStart;
        if ((mask & 2) != 0) {
            coroutineStart = w.DEFAULT;
        } else {
            coroutineStart = null;
        }
        boolean debug = r.a_4;
        f_2 newContext = ((d_2) scope).n.plus(extraContext);
        b0 dispatchers = b0.a;
        t defaultDispatcher = b0.b;
        // A default dispatcher is added only when the context holds no interceptor under e_2.a.n.
        if (newContext != defaultDispatcher && newContext.get(e_2.a.n) == null) {
            newContext = newContext.plus(defaultDispatcher);
        }
        Objects.requireNonNull(coroutineStart);
        c_2 coroutine;
        // LAZY keeps the block inside w0 so it can be started later. Every other mode runs it in
        // the switch below, and ordinal 1 does nothing there.
        if (coroutineStart == w.LAZY) {
            coroutine = new w0(newContext, block);
        } else {
            coroutine = new c1(newContext, true);
        }
        // 0 = DEFAULT, 1 = LAZY (started later), 2 = ATOMIC, 3 = UNDISPATCHED
        int ordinal = coroutineStart.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        h.j.b.d_2.e(coroutine, "completion");
                        Object result;
                        try {
                            // UNDISPATCHED runs the block on the calling thread, with the context
                            // element held only for the duration of the call. A thrown error
                            // becomes a failure result. A suspended result leaves completion to
                            // the later resume.
                            f_2 coroutineContext = coroutine.o;
                            Object oldValue = i.a.k1.r.c(coroutineContext, null);
                            try {
                                h.j.b.h_2.a(block, 2);
                                result = block.c(coroutine, coroutine);
                            } finally {
                                i.a.k1.r.a(coroutineContext, oldValue);
                            }
                        } catch (Throwable error) {
                            result = createFailure(error);
                        }
                        if (result != h.h.i.a.COROUTINE_SUSPENDED) {
                            coroutine.e(result);
                        }
                    } else {
                        throw new h.c_2();
                    }
                } else {
                    h.j.b.d_2.e(block, "<this>");
                    h.j.b.d_2.e(coroutine, "completion");
                    // ATOMIC resumes without the try/catch used for DEFAULT, so an error here
                    // propagates to the caller.
                    intercepted(createCoroutine(block, coroutine, coroutine)).e(h.f_2.a);
                }
            }
        } else {
            // In DEFAULT mode, a failure while creating or dispatching completes the coroutine
            // with that failure instead of throwing.
            try {
                i.a.k1.f_2.a(intercepted(createCoroutine(block, coroutine, coroutine)), h.f_2.a, null);
            } catch (Throwable error) {
                coroutine.e(createFailure(error));
            }
        }
        return coroutine;
    }

    /**
     * Some characters differ in upper case but match in lower case, so both comparisons are
     * needed.
     */
    public static final boolean charEqualsIgnoreCase(char first, char second, boolean ignoreCase) {
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperFirst = Character.toUpperCase(first);
        char upperSecond = Character.toUpperCase(second);
        if (upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)) {
            return true;
        }
        return false;
    }

    public static final String getProperty(String name) {
        int marker = q.a;
        String value = null;
        // A SecurityException is treated the same as an unset property, so callers fall back to
        // their default.
        try {
            value = System.getProperty(name);
        } catch (SecurityException ignored) {
        }
        return value;
    }

    public static final String getSimpleClassName(Object obj) {
        return obj.getClass().getSimpleName();
    }

    public static final String identityHashHex(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }

    /**
     * If the continuation's toString throws, the text falls back to the class name plus the
     * identity hash.
     */
    public static final String toDebugString(h.h.d_2<?> continuation) {
        String text;
        if (continuation instanceof i.a.k1.e_2) {
            text = continuation.toString();
        } else {
            Object result;
            try {
                result = continuation + "@" + identityHashHex(continuation);
            } catch (Throwable error) {
                result = createFailure(error);
            }
            text = (String) (h.d_2.a(result) != null ? continuation.getClass().getName() + "@" + identityHashHex(continuation) : result);
        }
        return text;
    }

    // Masks the last four characters when the masking setting is on.
    public static String maskCardNumber(String number) {
        StringBuilder sb = new StringBuilder();
        // Null input and numbers of 10 characters or fewer are appended unmasked, and a null
        // becomes the text "null". A 16-digit number keeps its first 12 digits and is followed by
        // "****".
        if (!m.n("samarkan_no_kartu") || number == null || number.length() <= 10) {
            sb.append(number);
        } else {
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
        Locale locale = new Locale(m.o("bahasa"));
        // Locale.setDefault changes the default for the whole process, not only for this context.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }

    /**
     * The sign is dropped, and values of 1,000,000,000 or more give "". Every word starts with a
     * space: 25 gives " dua puluh lima", 15 gives " lima belas" and 125 gives " seratus dua puluh
     * lima".
     */
    public static String numberToWords(int number) {
        int abs = Math.abs(number);
        String[] words = {"", "satu", "dua", "tiga", "empat", "lima", "enam", "tujuh", "delapan", "sembilan", "sepuluh", "sebelas"};

        if (abs < 12) {
            return new StringBuilder(" ").append(words[abs]).toString();
        }
        if (abs < 20) {
            return numberToWords(abs - 10) + " belas";
        }
        if (abs < 100) {
            return numberToWords(abs / 10) + " puluh" + numberToWords(abs % 10);
        }
        if (abs < 200) {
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
            startColor = 0;
            endColor = 0;
        }
        // The corner radius is 30 pixels. For JAKLINKO and MEGACASH the gradient runs from a dark
        // colour to a light one.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{c.i.c.a.b(App.appContext, startColor), c.i.c.a.b(App.appContext, endColor)});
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
        // Unknown card types return 0, which is not a drawable, so callers must check for it.
        return 0;
    }

    public static String formatValue(g.a value) {
        g.m.o.h_2 impl = (g.m.o.h_2) value;
        return g.j.h_2.a(impl.c, impl.b);
    }

    public static final <T> List<T> toList(b_2<? extends T> sequence) {
        h.j.b.d_2.e(sequence, "<this>");
        h.j.b.d_2.e(sequence, "<this>");
        ArrayList list = new ArrayList();
        h.j.b.d_2.e(sequence, "<this>");
        h.j.b.d_2.e(list, "destination");
        Iterator<? extends T> it = sequence.iterator();
        while (it.hasNext()) {
            list.add(it.next());
        }
        return h.g.b_2.a(list);
    }

    public static void copyToClipboard(Context context, String text) {
        ((ClipboardManager) context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText(context.getString(R.string.nomor_kartu), text));
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, "Copied", 0).show();
    }

    public static int bytesToInt(byte b0, byte b1, byte b2, byte b3) {
        // The bytes are read little-endian: 01 02 03 04 gives 0x04030201.
        return (bytesToShort(b2, b3) << 16) | bytesToShort(b0, b1);
    }

    /**
     * One to three bytes are zero-extended big-endian, so {0x01, 0x02} gives 258. With four or
     * more bytes, ByteBuffer reads the first four big-endian and ignores the rest.
     */
    public static int bytesToIntBE(byte... bytes) {
        if (bytes.length == 0) {
            throw new IllegalArgumentException();
        }
        if (bytes.length == 1) {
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

    /**
     * The result is 0..65535 and is never sign-extended.
     */
    public static int bytesToShort(byte low, byte high) {
        return (low & 255) | ((high & 255) << 8);
    }

    /**
     * The int is written little-endian: 0x12345678 becomes 78 56 34 12. writeShort masks away the
     * sign bits left by the arithmetic shift.
     */
    public static byte[] intToBytes(int value) {
        byte[] bytes = new byte[4];
        writeShort(65535 & value, bytes, 0);
        writeShort((-65536 & value) >> 16, bytes, 2);
        return bytes;
    }

    public static String byteToHex(byte b) {
        return bytesToHex(new byte[]{b});
    }

    /**
     * The buffer must have room for offset through offset + 3.
     */
    public static void writeInt(int value, byte[] buffer, int offset) {
        byte[] intToBytes = intToBytes(value);
        buffer[offset] = intToBytes[0];
        buffer[offset + 1] = intToBytes[1];
        buffer[offset + 2] = intToBytes[2];
        buffer[offset + 3] = intToBytes[3];
    }

    /**
     * range is applied only when it has at least two values, read as start and length. Each byte
     * becomes two upper-case hex digits, so {0x0A, 0xFF} gives "0AFF".
     */
    public static String bytesToHex(byte[] bytes, int... range) {
        StringBuilder sb = new StringBuilder();
        if (range.length > 1) {
            if (range.length < 2) {
                bytes = Arrays.copyOfRange(bytes, 0, 0 + range[0]);
            } else {
                bytes = Arrays.copyOfRange(bytes, range[0], range[0] + range[1]);
            }
        }
        for (byte b : bytes) {
            sb.append(String.format("%02x", Byte.valueOf(b)).toUpperCase());
        }
        return sb.toString();
    }

    /**
     * Each byte becomes eight zero-padded bits, so 5 gives "00000101".
     */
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
            sb.append(String.format("%8s", Integer.toBinaryString(b & 255)).replaceAll(" ", "0"));
        }
        return sb.toString();
    }

    /**
     * The low byte is written first, and bits above 16 are dropped.
     */
    public static void writeShort(int value, byte[] buffer, int offset) {
        buffer[offset] = (byte) (value & 255);
        buffer[offset + 1] = (byte) ((value & 65280) >> 8);
    }

    /**
     * The IEEE bits are written little-endian. The byte cast keeps only the low 8 bits of each
     * shifted value.
     */
    public static void writeDouble(double value, byte[] buffer, int offset) {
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
            throw new g.k.a();
        }
    }

    /**
     * Mask bit 4 resets minValue to 1 and bit 8 resets maxValue to Long.MAX_VALUE. Otherwise the
     * caller's bounds are used.
     */
    public static long getLongProperty(String name, long defaultValue, long minValue, long maxValue, int mask, Object unused) {
        if ((mask & 4) != 0) {
            minValue = 1L;
        }
        if ((mask & 8) != 0) {
            maxValue = Long.MAX_VALUE;
        }
        return readLongProperty(name, defaultValue, minValue, maxValue);
    }

    public static int getIntProperty(String name, int defaultValue, int minValue, int maxValue, int mask, Object unused) {
        // Mask bits 4 and 8 reset minValue to 1 and maxValue to Integer.MAX_VALUE.
        if ((mask & 4) != 0) {
            minValue = 1;
        }
        if ((mask & 8) != 0) {
            maxValue = Integer.MAX_VALUE;
        }
        // The narrowing cast cannot lose bits, because the parsed value has already been checked
        // against int bounds.
        return (int) readLongProperty(name, defaultValue, minValue, maxValue);
    }

    public static final long readLongProperty(String propertyName, long defaultValue, long minValue, long maxValue) {
        String value = getProperty(propertyName);
        if (value != null) {
            h.j.b.d_2.e(value, "<this>");
            h.j.b.d_2.e(value, "<this>");
            checkRadix(10);
            Long parsed = null;
            int length = value.length();
            // Base-10 parse that accumulates negatively so Long.MIN_VALUE fits; leaves null on bad input.
            parse:
            if (length != 0) {
                int index = 0;
                char firstChar = value.charAt(0);
                // Characters below '0' can only be a sign. Anything above '0' is left for the
                // digit loop to accept or reject.
                int firstCompare = firstChar < '0' ? -1 : firstChar == '0' ? 0 : 1;
                long limit = -9223372036854775807L;
                boolean negative = false;
                if (firstCompare < 0) {
                    // A lone "+" or "-" has no digits and is rejected.
                    if (length == 1) {
                        break parse;
                    }
                    if (firstChar == '-') {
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
                    int digit = Character.digit((int) value.charAt(index), 10);
                    // multiplyLimit starts at Long.MIN_VALUE / 36 (-256204778801521550) and is
                    // narrowed to limit / 10 the first time result drops below it. From then on,
                    // any result under that bound would overflow when multiplied by 10, so the
                    // input is rejected.
                    if (digit < 0 || (result < multiplyLimit && (multiplyLimit != -256204778801521550L || result < (multiplyLimit = limit / 10)))) {
                        break parse;
                    }
                    long multiplied = result * 10;
                    long digitValue = digit;
                    // This is the same test as multiplied - digit < limit, done without
                    // overflowing. For "9223372036854775808", multiplied is -9223372036854775800
                    // and limit + 8 is -9223372036854775799, so it is rejected. With a leading
                    // '-', limit is Long.MIN_VALUE, so the same digits are accepted and give
                    // Long.MIN_VALUE.
                    if (multiplied < limit + digitValue) {
                        break parse;
                    }
                    result = multiplied - digitValue;
                    index++;
                }
                // result is never positive, so only non-negative input is negated. This lets
                // Long.MIN_VALUE parse without overflow.
                parsed = negative ? result : -result;
            }
            if (parsed == null) {
                String message = "System property '" + propertyName + "' has unrecognized value '" + value + '\'';
                throw new IllegalStateException(message.toString());
            }
            defaultValue = parsed;
            // The range check only runs when the property is set. An absent or unreadable property
            // returns defaultValue unchecked.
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

    /**
     * The cast is unchecked after erasure, so checked exceptions escape without being declared.
     * This never returns; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
