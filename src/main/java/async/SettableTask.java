/*
 * A one-shot task result. setResult, setException and setCanceled all lead into complete, which
 * records the outcome under the task's lock and then drains the queued listeners. Each add method
 * wraps its listener in a ListenerRecord or ContinuationRunner, queues it and flushes at once, so
 * a listener added after completion still runs. Entries are taken by poll from a concurrent queue,
 * so each gets onComplete at most once even when a completer and an adder flush together.
 */
package async;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

/** A task completed once by whoever holds it; the first completion wins. */
public class SettableTask implements TaskResult {
    /**
     * Volatile because ListenerRecord reads it without the lock; it is written only inside
     * complete's synchronized block.
     */
    public volatile boolean canceled;
    private volatile boolean complete;
    private Object result;
    private Exception exception;
    public final ConcurrentLinkedQueue<CompletionListener> listenerQueue = new ConcurrentLinkedQueue<>();

    @Override
    public synchronized Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        // Checked before exception, but setCanceled always passes a null exception, so the two
        // never coincide.
        if (canceled) {
            throw new CancellationException("Task is already canceled.");
        }
        if (exception != null) {
            throw new TaskExecutionException(exception);
        }
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    public void setResult(Object result) {
        complete(result, null, false);
    }

    public void setException(Exception exception) {
        complete(null, exception, false);
    }

    public void setCanceled() {
        complete(null, null, true);
    }

    private void complete(Object result, Exception exception, boolean canceled) {
        synchronized (this) {
            // Later completions are ignored: setResult after setException leaves the exception in
            // place.
            if (complete) {
                return;
            }
            this.result = result;
            this.exception = exception;
            this.canceled = canceled;
            complete = true;
        }
        // Flushed outside the lock, so listener hooks run inline on an ImmediateExecutor do not
        // hold it while other threads call getResult.
        flushListeners();
    }

    /** Once complete, hands each queued entry the task; hooks run outside the task lock. */
    public void flushListeners() {
        CompletionListener entry;
        // complete is rechecked each turn; before completion, entries stay queued for the flush
        // that complete triggers.
        while (complete && (entry = listenerQueue.poll()) != null) {
            entry.onComplete(this);
        }
    }

    private <T extends CompletionListener> T queue(T entry) {
        listenerQueue.add(entry);
        flushListeners();
        return entry;
    }

    @Override
    public ListenerRecord addOnCompleteListener(Executor executor, CompletionListener listener) {
        return queue(new ListenerRecord(executor, listener, 12));
    }

    @Override
    public ListenerRecord addFailureListener(Executor executor, FailureListener listener) {
        return queue(new ListenerRecord(executor, listener, 13));
    }

    @Override
    public ListenerRecord addSuccessListener(Executor executor, SuccessListener listener) {
        return queue(new ListenerRecord(executor, listener, 14));
    }

    @Override
    public TaskResult continueWith(Executor executor, Continuation continuation) {
        return queue(new ContinuationRunner(executor, continuation, 10)).resultTask;
    }

    @Override
    public TaskResult continueWithTask(Executor executor, Continuation continuation) {
        return queue(new ContinuationRunner(executor, continuation, 11)).resultTask;
    }

    @Override
    public TaskResult onSuccessTask(Executor executor, SuccessContinuation continuation) {
        return queue(new ListenerRecord(executor, continuation, 15)).result;
    }
}
