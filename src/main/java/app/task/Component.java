package app.task;

/** Base of the measurement components: the host they belong to, and their thread and state checks. */
public class Component {
    public final Object host;
    boolean initialized;

    Component(Object host) {
        this.host = host;
    }

    public void initialize() {
        initialized = true;
    }

    public void checkOnWorkerThread() {
        ((MeasurementHost) host).scheduler.checkOnWorkerThread();
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Component not initialized");
        }
    }
}
