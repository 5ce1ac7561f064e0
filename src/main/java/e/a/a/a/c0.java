/*
 * When run while the future is still pending, cancels it with interruption, passes a message to
 * i_2.f and then runs the optional follow-up; once cancelled the future reports done, so a second
 * run does nothing.
 */
package e.a.a.a;

import java.util.concurrent.Future;

public final class c0 implements Runnable {
    public final Future n;
    public final Runnable o;

    public c0(Future future, Runnable timeoutAction) {
        this.n = future;
        this.o = timeoutAction;
    }

    @Override
    public final void run() {
        Future future = this.n;
        Runnable runnable = this.o;
        if (!future.isDone() && !future.isCancelled()) {
            future.cancel(true);
            e.e.b.a.g.g.i_2.f("BillingClient", "Async task is taking too long, cancel it!");
            if (runnable != null) {
                runnable.run();
            }
        }
    }
}
