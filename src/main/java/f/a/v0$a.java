/*
 * Holds three long fields, e, f and g; b copies all three from one v0$a into another.
 */
package f.a;

public final class v0$a extends f.a.r0.c_2 {
    public long e;
    public long f;
    public long g;

    @Override
    public final void b(f.a.r0.c_2 rawSrc, f.a.r0.c_2 rawDst) {
        final v0$a src = (v0$a) rawSrc;
        final v0$a dst = (v0$a) rawDst;
        dst.f = src.f;
        dst.g = src.g;
        dst.e = src.e;
    }

    protected v0$a() {
        super(0);
    }
}
