/*
 * Hands each work item, together with this scheduler, to the executor as a dispatch task. schedule
 * itself does no queue work on the caller's thread.
 */
package scheduling;

import java.util.concurrent.Executor;

import dispatch.DispatchRunnable;
import model.WorkItem;

public class WorkScheduler {

    public static final String TAG = "WorkScheduler";
    public final WorkQueue queue;
    private final Executor executor;

    public WorkScheduler(WorkQueue queue, Executor executor) {
        this.queue = queue;
        this.executor = executor;
    }

    public void schedule(WorkItem item) {
        executor.execute(new DispatchRunnable(this, 5, item));
    }
}
