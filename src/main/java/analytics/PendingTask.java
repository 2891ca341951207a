package analytics;

import android.os.SystemClock;

import dispatch.DispatchRunnable;

/** Work flushed on the queue's handler after a delay, once however often it was scheduled before. */
public class PendingTask {
    private final TaskQueue queue;
    private final Runnable work;
    /** Uptime the flush is due at; 0 when nothing is pending. */
    public volatile long scheduledAt;

    public PendingTask(TaskQueue queue, Runnable work) {
        this.queue = queue;
        this.work = work;
    }

    public void schedule(long delayMs) {
        queue.ensureStarted();
        scheduledAt = SystemClock.uptimeMillis() + delayMs;
        queue.handler().postAtTime(new DispatchRunnable(queue, this, 24), scheduledAt);
    }

    public void flush() {
        work.run();
    }
}
