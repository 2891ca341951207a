/*
 * post wraps work in a ScheduledTask and queues it, then, under threadLock, either starts the
 * worker thread on first use or wakes the one that exists, so two posters cannot both create a
 * thread.
 */
package app.task;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;

/** Runs measurement work in order on one worker thread, started when work arrives. */
public class TaskScheduler extends Component {
    public final Object threadLock = new Object();
    public final Semaphore threadPermits = new Semaphore(2);
    public WorkerThread workerThread;
    public WorkerThread networkThread;
    private final BlockingQueue<ScheduledTask> queue = new LinkedBlockingQueue<>();

    TaskScheduler(MeasurementHost host) {
        super(host);
    }

    /**
     * The task is queued before the thread check, so a newly started worker finds it already
     * waiting; the returned FutureTask can be used to wait for the task or cancel it.
     */
    public ScheduledTask post(Runnable task, boolean keepPriority) {
        ScheduledTask scheduled = new ScheduledTask(this, task, keepPriority);
        synchronized (threadLock) {
            queue.add(scheduled);
            if (workerThread == null) {
                workerThread = new WorkerThread(this, "Measurement Worker", queue);
                workerThread.start();
            } else {
                workerThread.wake();
            }
        }
        return scheduled;
    }

    @Override
    public void checkOnWorkerThread() {
        // Compared by identity with workerThread, so this throws before the first post, while
        // workerThread is still null.
        if (Thread.currentThread() != workerThread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
