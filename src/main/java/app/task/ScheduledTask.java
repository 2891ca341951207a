/*
 * Wraps a Runnable as a FutureTask with a null result; FutureTask calls setException when run()
 * throws, and the override records the failure, then logs it to the host's error channel.
 */
package app.task;

import java.util.concurrent.FutureTask;

/** A queued scheduler task; its failure is logged. */
public class ScheduledTask extends FutureTask<Object> {
    public final boolean keepPriority;
    private final TaskScheduler scheduler;

    ScheduledTask(TaskScheduler scheduler, Runnable task, boolean keepPriority) {
        super(task, null);
        this.scheduler = scheduler;
        this.keepPriority = keepPriority;
    }

    @Override
    protected void setException(Throwable failure) {
        super.setException(failure);
        ((MeasurementHost) scheduler.host).logger.error.logWithArg(failure, "Task exception on worker thread");
    }
}
