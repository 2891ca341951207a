package app.task;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

/** Client of the remote measurement service: binds to it and runs requests on it. */
public class ServiceClient extends Component {
    public MeasurementService service;
    public ScheduledExecutorService reconnectExecutor;
    public long usedAtMillis;
    public final ServiceConnector connector = new ServiceConnector(this);
    private final List<Runnable> pending = new ArrayList<>();

    ServiceClient(MeasurementHost host) {
        super(host);
    }

    public boolean isServiceAvailable() {
        return service != null;
    }

    /** Runs the task now when bound; otherwise queues it and binds. */
    public void runOnService(Runnable task) {
        checkOnWorkerThread();
        if (service != null) {
            task.run();
            return;
        }
        pending.add(task);
        if (pending.size() == 1) {
            reconnect();
        }
    }

    /** A bind answered: queued tasks run (and log their failure if no service came). */
    void onConnected(MeasurementService service) {
        this.service = service;
        for (Runnable task : pending) {
            task.run();
        }
        pending.clear();
    }

    public void sendCurrentScreen(ScreenInfo screen) {
        runOnService(new TaskRunner(this, 4, screen));
    }

    /** App metadata goes out only while measurement is enabled. */
    public boolean canSendAppMetadata() {
        return ((MeasurementHost) host).persistedState.getPreferences().getBoolean("measurement_enabled", true);
    }

    public AppMetadata buildAppMetadata(boolean withSession) {
        MeasurementHost h = (MeasurementHost) host;
        PersistedState state = h.persistedState;
        return new AppMetadata(h.context.getPackageName(), state.getPreferences().getString("dma_consent_settings", null),
                withSession ? state.sessionId.get() : 0);
    }

    public void onServiceUsed() {
        usedAtMillis = System.currentTimeMillis();
    }

    public void reconnect() {
        Intent intent = new Intent("com.google.android.gms.measurement.START").setPackage("com.google.android.gms");
        // A refused bind runs the queued tasks without a service, so each logs its failure.
        if (!((MeasurementHost) host).context.bindService(intent, connector, Context.BIND_AUTO_CREATE)) {
            onConnected(null);
        }
    }

    public static void handleServiceDisconnected(ServiceClient client, ComponentName name) {
        client.checkOnWorkerThread();
        client.service = null;
        ((MeasurementHost) client.host).logger.verbose.logWithArg(name, "Disconnected from service");
    }
}
