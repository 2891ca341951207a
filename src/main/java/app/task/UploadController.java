/*
 * Coordinates upload work on the host's worker thread. start marks the controller running and
 * posts the startup task (TaskRunner kind 9), and runOnController posts later work behind it, so
 * everything runs in posting order. Upload components raise initializedCount when initialized,
 * against an expected five. Pending tasks wait until initialized is set; runPendingTasks then runs
 * them once.
 */
package app.task;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** Runs the upload side: builds its components on the worker, then runs the work handed to it. */
public class UploadController {
    final MeasurementHost host;
    UploadSource uploadSource;
    List<Runnable> pendingTasks;
    NetworkHelper networkHelper;
    public UploadDatabase database;
    public UploadSettings settings;
    UploadDataStore dataStore;
    PayloadBuilder payloadBuilder;
    UploadScheduler uploadScheduler;
    Uploader uploader;
    /** Five components call initialize() during startup. */
    public int initializedCount;
    public int expectedCount = 5;
    final AtomicBoolean initialized = new AtomicBoolean();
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

    void checkRunning() {
        // Only start sets running, so any call that reaches here before start fails.
        if (!running) {
            throw new IllegalStateException("UploadController is not running");
        }
    }

    TaskScheduler getScheduler() {
        return host.scheduler;
    }

    void runPendingTasks() {
        if (!initialized.get() || pendingTasks == null) {
            return;
        }
        // The list is detached before it runs, so a task that calls runPendingTasks again sees
        // null and returns instead of running the batch a second time.
        List<Runnable> tasks = pendingTasks;
        pendingTasks = null;
        for (Runnable task : tasks) {
            task.run();
        }
    }

    StorageHelper getStorage() {
        return storage;
    }

    Logger getLogger() {
        return host.logger;
    }

    time.TimeSource getClock() {
        return host.clock;
    }

    void startUploads() {
        runPendingTasks();
    }

    static void requireInitialized(UploadComponent component) {
        MeasurementHost.checkComponent(component);
    }
}
