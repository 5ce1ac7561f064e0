package app.work.executor;

/**
 * The task executor type that MainThreadExecutor implements; no caller names a member of it.
 */
public interface a {
}
