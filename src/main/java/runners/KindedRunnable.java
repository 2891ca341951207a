package runners;

import app.task.MeasurementHost;
import app.task.ServiceClient;
import app.task.ServiceConnector;
import app.task.TaskRunner;

/** Follow-up work for a TaskRunner, by kind. Kind 22: the delayed reconnect of kind 6, done on the worker. */
public class KindedRunnable implements Runnable {
    final int kind;
    final Object target;

    public KindedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 22) {
            ServiceClient client = ((ServiceConnector) ((TaskRunner) target).target).client;
            ((MeasurementHost) client.host).scheduler.post(client::reconnect, false);
        }
    }
}
