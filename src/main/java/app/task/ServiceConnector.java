/*
 * Moves binding callbacks onto the worker: each callback posts a task to the host scheduler
 * without keepPriority, so the client's state changes run on the worker thread in posting order.
 */
package app.task;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import connection.ConnectionStatus;

/** Receives the service binding's callbacks and hands them to the worker. */
public class ServiceConnector implements ServiceConnection {
    public final ServiceClient client;

    ServiceConnector(ServiceClient client) {
        this.client = client;
    }

    private void post(Runnable task) {
        ((MeasurementHost) client.host).scheduler.post(task, false);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // onConnected must run on the worker because it runs and clears the pending list that
        // runOnService fills there.
        post(() -> client.onConnected((MeasurementService) binder));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        post(new TaskRunner(this, 5, name));
    }

    public void onConnectionFailed(ConnectionStatus status) {
        post(new TaskRunner(this, 6, status));
    }
}
