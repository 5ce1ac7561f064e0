package app.work.constraints;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import e.e.c.a.a.a;

public class ConstraintCheckRunnable implements Runnable{

    public final ConstraintTrackingWorker worker;
    public final a resultFuture;

    public ConstraintCheckRunnable(ConstraintTrackingWorker worker,a resultFuture) {
        this.worker = worker;
        this.resultFuture = resultFuture;
    }

    @Override
    public void run() {
        // Holding worker.t makes reading u and acting on it one step against other code locking
        // the same object.
        synchronized (worker.t) {
            if (worker.u) {
                worker.b();
            } else {
                worker.v.m(resultFuture);
            }
        }
    }
}
