package app.task;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** Runs the upload side: builds its components on the worker, then runs the work handed to it. */
public class UploadController {
    public final MeasurementHost host;
    public UploadSource uploadSource;
    public List<Runnable> pendingTasks;
    public NetworkHelper networkHelper;
    public UploadDatabase database;
    public UploadSettings settings;
    public UploadDataStore dataStore;
    public PayloadBuilder payloadBuilder;
    public UploadScheduler uploadScheduler;
    public Uploader uploader;
    /** Five components call initialize() during startup. */
    public int initializedCount, expectedCount = 5;
    public final AtomicBoolean initialized = new AtomicBoolean();
    private final StorageHelper storage = new StorageHelper();
    private volatile boolean running;

    public UploadController(MeasurementHost host, UploadSource uploadSource) {
        this.host = host;
        this.uploadSource = uploadSource;
    }

    public void start() {
        running = true;
        getScheduler().post(new TaskRunner(this, 9, null), false);
    }

    /** Runs the task on the worker after the tasks already pending. */
    public void runOnController(Runnable task) {
        getScheduler().post(new TaskRunner(this, task), false);
    }

    public void checkRunning() {
        if (!running) throw new IllegalStateException("UploadController is not running");
    }

    public TaskScheduler getScheduler() {
        return host.scheduler;
    }

    public void runPendingTasks() {
        if (!initialized.get() || pendingTasks == null) return;
        List<Runnable> tasks = pendingTasks;
        pendingTasks = null;
        for (Runnable task : tasks) task.run();
    }

    public StorageHelper getStorage() {
        return storage;
    }

    public Logger getLogger() {
        return host.logger;
    }

    public Object getClock() {
        return host.clock;
    }

    public void startUploads() {
        runPendingTasks();
    }

    public static void requireInitialized(UploadComponent component) {
        MeasurementHost.checkComponent(component);
    }
}
