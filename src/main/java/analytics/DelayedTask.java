package analytics;

/** Delayed work on the worker: kind 2 refreshes TCF data, kind 0 fetches triggered batches. */
public class DelayedTask implements Runnable {
    private final ConsentHandler handler;
    private final MeasurementRuntime app;
    private final int kind;

    public DelayedTask(ConsentHandler handler, MeasurementRuntime app, int kind) {
        this.handler = handler;
        this.app = app;
        this.kind = kind;
    }

    public void schedule(long delayMs) {
        app.scheduler.post(this, delayMs);
    }

    @Override
    public void run() {
        if (kind == 2) {
            handler.refreshTcfData();
        } else {
            app.remoteClient.scheduleBatches(0L);
        }
    }
}
