/*
 * Holds eleven long fields, e through o; b copies every one of them from one s0$a into another,
 * and both of its arguments must be s0$a. The protected constructor passes 0 to the f.a.r0.c_2
 * parent.
 */
package f.a;

public final class s0$a extends f.a.r0.c_2 {
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;
    public long j;
    public long k;
    public long l;
    public long m;
    public long n;
    public long o;

    @Override
    public final void b(f.a.r0.c_2 rawSrc, f.a.r0.c_2 rawDst) {
        final s0$a src = (s0$a) rawSrc;
        final s0$a dst = (s0$a) rawDst;
        dst.f = src.f;
        dst.g = src.g;
        dst.h = src.h;
        dst.i = src.i;
        dst.j = src.j;
        dst.k = src.k;
        dst.l = src.l;
        dst.m = src.m;
        dst.n = src.n;
        dst.o = src.o;
        dst.e = src.e;
    }

    protected s0$a() {
        super(0);
    }
}
