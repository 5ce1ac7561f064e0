/*
 * Holds three long fields, e, f and g; b copies all three from one w0$a into another.
 */
package f.a;

public final class w0$a extends f.a.r0.c_2 {
    public long e;
    public long f;
    public long g;

    @Override
    public final void b(f.a.r0.c_2 rawSrc, f.a.r0.c_2 rawDst) {
        final w0$a src = (w0$a) rawSrc;
        final w0$a dst = (w0$a) rawDst;
        dst.f = src.f;
        dst.g = src.g;
        dst.e = src.e;
    }

    protected w0$a() {
        super(0);
    }
}
