package dispatch;

import app.task.TaskRunner;

import java.util.ArrayDeque;

/** Runs tasks on its delegate, at most {@code parallelism} at a time, in the order dispatched. */
public final class LimitedDispatcher {
    public final Dispatcher delegate;
    private final int parallelism;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private int running;

    public LimitedDispatcher(Dispatcher delegate, int parallelism) {
        this.delegate = delegate;
        this.parallelism = parallelism;
    }

    /** Queues the task, or starts a worker on the delegate when a slot is free. */
    public void dispatch(Runnable task) {
        synchronized (queue) {
            if (running >= parallelism) {
                queue.add(task);
                return;
            }
            running++;
        }
        delegate.dispatch(this, new TaskRunner(this, 19, task));
    }

    /** The next queued task, or null after giving back the caller's worker slot. */
    public Runnable takeNextTask() {
        synchronized (queue) {
            Runnable next = queue.poll();
            if (next == null) {
                running--;
            }
            return next;
        }
    }
}
