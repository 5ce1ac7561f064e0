/*
 * Runnable that hands q.m and e.e.b.a.g.g.b_2.r to the stored i_2 listener's a.
 */
package e.a.a.a;

public final class a0 implements Runnable {
    public final i_2 n;

    @Override
    public final void run() {
        h_2 result = q.m;
        e.e.b.a.g.g.h_2 ignored = e.e.b.a.g.g.s.o;
        this.n.a(result, e.e.b.a.g.g.b_2.r);
    }

    public a0(i_2 responseListener) {
        this.n = responseListener;
    }
}
