package analytics;

/** A part of the measurement runtime: kind 26 initializes it once and counts it. */
public abstract class Component {
    public final MeasurementRuntime app;
    public boolean initialized;

    protected Component(MeasurementRuntime app) {
        this.app = app;
    }

    /** Construction-time hook; it does not count as the init. */
    public void initialize() {
    }

    public void init() {
    }

    public void checkOnWorkerThread() {
        app.scheduler.checkOnWorkerThread();
    }
}
