package async;

import app.task.TaskRunner;

import java.util.concurrent.Executor;

/**
 * A listener queued on a task. Its kind is the TaskRunner kind it posts: 12 completion, 13
 * failure, 14 success, 15 success continuation (onSuccessTask); 0 is a cancellation listener.
 */
public final class ListenerRecord implements CompletionListener, SuccessListener, FailureListener, CancellationListener {
    /** Lock guarding listener; the continuation itself for kind 15. */
    public final Object subject;
    /** Null once the listener is dropped: a posted runner then does nothing. */
    public Object listener;
    private final Executor executor;
    private final int kind;
    /** Kind 15's task, completed by this record's listener methods. */
    final SettableTask result;

    ListenerRecord(Executor executor, Object listener, int kind) {
        this.executor = executor;
        this.listener = listener;
        this.kind = kind;
        subject = kind == 15 ? listener : this;
        result = kind == 15 ? new SettableTask() : null;
    }

    public ListenerRecord(Executor executor, CancellationListener listener) {
        this(executor, listener, 0);
    }

    @Override
    public void onComplete(TaskResult completed) {
        SettableTask task = (SettableTask) completed;
        boolean failed = task.getException() != null;
        if (kind == 0 && task.canceled) {
            executor.execute(() -> {
                synchronized (subject) {
                    if (listener != null) {
                        ((CancellationListener) listener).onCanceled();
                    }
                }
            });
        } else if (kind == 12 || kind == 13 && failed || kind > 13 && !failed && !task.canceled) {
            executor.execute(new TaskRunner(this, kind, task));
        } else if (kind == 15) {
            if (task.canceled) {
                onCanceled();
            } else {
                onFailure(task.getException());
            }
        }
    }

    /** Drops the listener, even if a runner for it is already posted. */
    public void remove() {
        synchronized (subject) {
            listener = null;
        }
    }

    @Override
    public void onSuccess(Object value) {
        result.setResult(value);
    }

    @Override
    public void onFailure(Exception exception) {
        result.setException(exception);
    }

    @Override
    public void onCanceled() {
        result.setCanceled();
    }
}
