/*
 * Holds a single outcome in value, which complete writes once under the object's lock and which
 * get, isDone and isCancelled read. A null result is stored as the NULL sentinel, so a null value
 * still means the future is pending. Listeners added before completion wait in a list and are
 * handed to their executors when complete runs. Listeners added after completion go straight to
 * their executor.
 */
package futures;

import listenable.InspectableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A future whose value is the result, a FailedResult or a CancellationException; null until done. */
public abstract class BaseFuture implements InspectableFuture {
    private static final Object NULL = new Object();
    public volatile Object value;
    private final List<Runnable> listeners = new ArrayList<>();

    protected synchronized boolean complete(Object result) {
        // A second completion, such as a cancel after a result, returns false and keeps the first
        // outcome.
        if (value != null) {
            return false;
        }
        value = result == null ? NULL : result;
        notifyAll();
        // Each saved entry only hands the real listener to its executor; the list is then cleared,
        // so no listener is submitted twice.
        for (Runnable listener : listeners) {
            listener.run();
        }
        listeners.clear();
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (value == null) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        // The future is already done, so the listener is submitted at once, outside the lock.
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterrupt) {
        // mayInterrupt is not used: cancelling just stores a CancellationException as the outcome.
        return complete(new CancellationException("Task was cancelled."));
    }

    @Override
    public boolean isCancelled() {
        return value instanceof CancellationException;
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    @Override
    public synchronized Object get() throws InterruptedException, ExecutionException {
        // The loop checks value again after each wake, because notifyAll in complete wakes every
        // waiter.
        while (value == null) {
            wait();
        }
        return result();
    }

    @Override
    public synchronized Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (value == null) {
            unit.timedWait(this, timeout);
        }
        if (value == null) {
            throw new TimeoutException();
        }
        return result();
    }

    /**
     * Turns the stored value back into what get returns. A FailedResult becomes an
     * ExecutionException around its cause, a stored CancellationException is thrown, and the
     * sentinel becomes null.
     */
    private Object result() throws ExecutionException {
        Object v = value;
        if (v instanceof FailedResult) {
            throw new ExecutionException(((FailedResult) v).cause);
        }
        if (v instanceof CancellationException) {
            throw (CancellationException) v;
        }
        return v == NULL ? null : v;
    }
}
