/*
 * Holds three long fields, e, f and g; b copies all three from one t0$a into another.
 */
package f.a;

public final class t0$a extends f.a.r0.c_2 {
    public long e;
    public long f;
    public long g;

    @Override
    public final void b(f.a.r0.c_2 rawSrc, f.a.r0.c_2 rawDst) {
        final t0$a src = (t0$a) rawSrc;
        final t0$a dst = (t0$a) rawDst;
        dst.f = src.f;
        dst.g = src.g;
        dst.e = src.e;
    }

    protected t0$a() {
        super(0);
    }
}
