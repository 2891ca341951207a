package analytics;

/** Delayed work on the worker: kind 2 refreshes TCF data, kind 0 fetches triggered batches. */
public class DelayedTask implements Runnable {
    private final ConsentHandler handler;
    private final int kind;

    /** The runtime is the handler's own. */
    public DelayedTask(ConsentHandler handler, MeasurementRuntime app, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    public void schedule(long delayMs) {
        handler.app.scheduler.post(this, delayMs);
    }

    @Override
    public void run() {
        if (kind == 2) {
            handler.refreshTcfData();
        } else {
            handler.app.remoteClient.scheduleBatches(0L);
        }
    }
}
