/*
 * Holds two executors: a SerialExecutor wrapping the executor passed in, and mainExecutor, which
 * posts each runnable to a Handler bound to the main looper so it runs on the main thread.
 */
package app.work.executor;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.utils.SerialExecutor;
import app.work.executor.a;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements a {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MainThreadExecutor(java.util.concurrent.Executor executor) {
        serialExecutor = new SerialExecutor(executor);
    }

    public final SerialExecutor serialExecutor;
    public final Executor mainExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            mainHandler.post(command);
        }
    };
}
