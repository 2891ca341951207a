/*
 * A background thread that serves one scheduler queue. It first takes a permit from the owner's
 * semaphore and then runs queued tasks. After idling up to 30 seconds with an empty queue, it
 * releases its permit and exits. quit and the final emptiness check share the owner's threadLock,
 * and quit clears whichever owner field, worker or network, points at this thread.
 */
package app.task;

import android.os.Process;

import java.util.concurrent.BlockingQueue;

/**
 * A thread that runs queued scheduler tasks in the background.
 */
public final class WorkerThread extends Thread {

    public final BlockingQueue queue;
    /**
     * Read and set under the owner's threadLock, so quit releases the permit and clears the owner
     * field at most once.
     */
    public boolean finished = false;
    /**
     * Monitor used only for the idle wait and for wake.
     */
    public final Object lock = new Object();
    public final TaskScheduler owner;

    public WorkerThread(TaskScheduler owner, String name, BlockingQueue blockingQueue) {
        super();
        this.owner = owner;
        this.queue = blockingQueue;
        setName(name);
    }

    /**
     * Ends an idle wait early, so a newly queued task does not wait out the timeout.
     */
    public final void wake() {
        synchronized (this.lock) {
            this.lock.notifyAll();
        }
    }

    public final void quit() {
        TaskScheduler owner = this.owner;
        synchronized (owner.threadLock) {
            if (!this.finished) {
                // Releasing the permit and notifying threadLock lets another scheduler thread get
                // a permit.
                owner.threadPermits.release();
                owner.threadLock.notifyAll();

                if (this == owner.workerThread) {
                    owner.workerThread = null;
                } else if (this == owner.networkThread) {
                    owner.networkThread = null;
                } else {
                    Logger logger = ((MeasurementHost) owner.host).logger;
                    MeasurementHost.checkLogger(logger);
                    logger.error.log("Current scheduler thread is neither worker nor network");
                }
                this.finished = true;
            }
        }
    }

    @Override
    public final void run() {
        // An interrupt during acquire is logged and the acquire is retried, so the thread never
        // runs tasks without a permit.
        boolean acquired = false;

        while (!acquired) {
            try {
                this.owner.threadPermits.acquire();
                acquired = true;
            } catch (InterruptedException e) {
                Logger logger = ((MeasurementHost) this.owner.host).logger;
                MeasurementHost.checkLogger(logger);
                String message = String.valueOf(getName()).concat(" was interrupted");
                logger.warning.logWithArg(e, message);
            }
        }

        try {
            // The starting priority is saved, and each task runs either at that priority when
            // keepPriority is set or at background priority otherwise.
            int threadPriority = Process.getThreadPriority(Process.myTid());
            while (true) {
                ScheduledTask task = (ScheduledTask) this.queue.poll();
                if (task != null) {
                    Process.setThreadPriority(task.keepPriority ? threadPriority : Process.THREAD_PRIORITY_BACKGROUND);
                    task.run();
                } else {
                    synchronized (this.lock) {
                        // The peek inside the lock skips the wait when a task arrived after poll;
                        // an interrupt is logged and treated like a timeout.
                        if (this.queue.peek() == null) {
                            try {
                                this.lock.wait(30000);
                            } catch (InterruptedException e) {
                                Logger logger = ((MeasurementHost) this.owner.host).logger;
                                MeasurementHost.checkLogger(logger);
                                String message = String.valueOf(getName()).concat(" was interrupted");
                                logger.warning.logWithArg(e, message);
                            }
                        }
                    }
                    synchronized (this.owner.threadLock) {
                        // The thread exits only if the queue is still empty after the wait;
                        // otherwise the loop polls again.
                        if (this.queue.peek() == null) {
                            quit();
                            return;
                        }
                    }
                }
            }
        } finally {
            // quit also runs when a task throws, and after a normal exit the finished flag makes
            // this second call do nothing.
            quit();
        }
    }
}
