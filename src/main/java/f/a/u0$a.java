/*
 * Holds nine long fields, e through m; b copies every one from one u0$a into another, and the
 * protected constructor passes 0 to the f.a.r0.c_2 parent.
 */
package f.a;

public final class u0$a extends f.a.r0.c_2 {
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;
    public long j;
    public long k;
    public long l;
    public long m;

    @Override
    public final void b(f.a.r0.c_2 rawSrc, f.a.r0.c_2 rawDst) {
        final u0$a src = (u0$a) rawSrc;
        final u0$a dst = (u0$a) rawDst;
        dst.f = src.f;
        dst.g = src.g;
        dst.h = src.h;
        dst.i = src.i;
        dst.j = src.j;
        dst.k = src.k;
        dst.l = src.l;
        dst.m = src.m;
        dst.e = src.e;
    }

    protected u0$a() {
        super(0);
    }
}
