/*
 * Shared Runnable that sets b_2.n to true, reopening b_2's click gate.
 */
package d.b;

public final class a implements Runnable {
    public static final a n = new a();

    @Override
    public final void run() {
        b_2.n = true;
    }
}
