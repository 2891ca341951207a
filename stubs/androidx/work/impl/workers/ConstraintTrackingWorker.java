// Stand-in for WorkManager's constraint-tracking worker: settles its result from its delegate's.
package androidx.work.impl.workers;

import dispatch.DispatchRunnable;
import future.ResultFuture;

public class ConstraintTrackingWorker {

    public final Object mLock = new Object();
    public boolean mAreConstraintsUnmet;
    public final ResultFuture mFuture = new ResultFuture();

    public void start(ResultFuture delegate) {
        delegate.whenComplete((value, error) -> new DispatchRunnable(this, 8, delegate).run());
    }
}
