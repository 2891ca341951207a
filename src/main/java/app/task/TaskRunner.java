/*
 * Each instance runs one branch of a switch on kind, casting target and payload to whatever that
 * branch needs, so the kind given at construction fixes the types both objects must have. The
 * branches cover measurement work (session id lookup, DMA consent, the current screen, service
 * reconnects and upload startup), plumbing that moves results, failures and cancellation between
 * tasks and their listeners, a future callback for trigger URI registration, and ad event
 * forwarding. Any kind without its own branch runs a batch loop for a limited dispatcher. Kinds 12
 * to 14 hold the listener record's subject lock while they call out.
 */
package app.task;

import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.so1;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Runnable that performs one of several operations on a target and a payload, selected by its kind.
 */
public final class TaskRunner implements Runnable {

    /**
     * Not final, because the default branch replaces it with each next task it takes from the
     * dispatcher.
     */
    public Object payload;
    public final Object target;
    /**
     * Selects the branch used in run and toString; values 0 to 18 have their own branch, and any
     * other value runs the dispatcher loop.
     */
    public final int kind;

    /**
     * Takes the target first and the payload last, while the constructor below takes them in the
     * opposite order, so using the wrong constructor silently swaps the roles of the two objects.
     */
    public TaskRunner(Object object, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.target = object;
    }

    /**
     * Delivers the finished task in payload to the record's completion listener, holding the
     * record's subject as a lock so that the listener is read and invoked in one step; when the
     * listener is null, nothing is called.
     */
    private final void dispatchResult() {
        async.CompletionListener listener;
        synchronized (((async.ListenerRecord) this.target).subject) {
            listener = (async.CompletionListener) ((async.ListenerRecord) this.target).listener;
            if (listener != null) {
                listener.onComplete((async.TaskResult) this.payload);
            }
        }
    }

    /**
     * Works like dispatchResult but passes the task's exception instead, and it requires
     * getException to be non-null before onFailure is called.
     */
    private final void dispatchFailure() {
        async.FailureListener listener;
        synchronized (((async.ListenerRecord) this.target).subject) {
            listener = (async.FailureListener) ((async.ListenerRecord) this.target).listener;
            if (listener != null) {
                Exception exception = ((async.TaskResult) this.payload).getException();
                util.Checks.checkNotNull(exception);
                listener.onFailure(exception);
            }
        }
    }

    /**
     * Payload first and target second; see the first constructor.
     */
    public TaskRunner(Object payload, Object target, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Fixes kind 8, so run appends the runnable to the controller's pending tasks and then runs
     * them.
     */
    public TaskRunner(UploadController task, Runnable runnable) {
        this.kind = 8;
        this.payload = task;
        this.target = runnable;
    }

    @Override
    public final void run() {
        // Only kind 17 assigns this, and only when a completed future already carries a failure.
        Throwable failure = null;
        switch (this.kind) {
            // Replies to the receiver in payload with the current session id, or calls its D2 with
            // null when no usable id exists.
            case 0: {
                AnalyticsFrontend frontend = (AnalyticsFrontend) this.target;
                SessionComponent sessionComponent = ((MeasurementHost) frontend.host).sessionComponent;
                MeasurementHost.checkActiveComponent(sessionComponent);

                MeasurementHost host = (MeasurementHost) sessionComponent.host;
                PersistedState state = host.persistedState;
                MeasurementHost.checkComponent(state);

                Long sessionId = null;
                // An id is returned only when analytics storage consent is granted, the session
                // has not expired at the current wall-clock time and the stored id is non-zero; an
                // id of 0 is treated the same as no id at all.
                if (!state.getConsentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    Logger logger = host.logger;
                    MeasurementHost.checkLogger(logger);
                    logger.info.log("Analytics storage consent denied; will not get session id");
                } else {
                    PersistedState persistedState = host.persistedState;
                    MeasurementHost.checkComponent(persistedState);
                    time.TimeSource clock = host.clock;
                    // getClass throws a NullPointerException if clock is null, while the time
                    // itself comes from System.currentTimeMillis.
                    clock.getClass();
                    if (!persistedState.isSessionExpired(System.currentTimeMillis()) && persistedState.sessionId.get() != 0) {
                        sessionId = persistedState.sessionId.get();
                    } else {
                        sessionId = null;
                    }
                }

                if (sessionId != null) {
                    MeasurementHost frontendHost = (MeasurementHost) frontend.host;
                    com.google.android.gms.internal.measurement.o0_2 receiver = (com.google.android.gms.internal.measurement.o0_2) this.payload;
                    MeasurementUtils utils = frontendHost.utils;
                    MeasurementHost.checkComponent(utils);
                    utils.sendLongResult(receiver, sessionId);
                    return;
                }

                // The null reply goes over a binder call, so a RemoteException is logged here
                // rather than thrown out of run.
                try {
                    ((com.google.android.gms.internal.measurement.o0_2) this.payload).D2(null);
                    return;
                } catch (RemoteException remoteException) {
                    Logger logger = ((MeasurementHost) frontend.host).logger;
                    MeasurementHost.checkLogger(logger);
                    logger.error.logWithArg(remoteException, "getSessionId failed with exception");
                    return;
                }
            }

            case 1: {
                AnalyticsFrontend frontend = (AnalyticsFrontend) this.target;
                // The payload must be a Boolean; it is passed with true as the second argument.
                frontend.setMeasurementEnabled((Boolean) this.payload, true);
                return;
            }

            // Stores the proposed DMA consent settings only when their source may override the
            // stored source, then pushes the change toward the service.
            case 2: {
                AnalyticsFrontend frontend = (AnalyticsFrontend) this.target;
                MeasurementHost host = (MeasurementHost) frontend.host;
                PersistedState state = host.persistedState;
                MeasurementHost.checkComponent(state);
                state.checkOnWorkerThread();
                // The stored settings are read from preferences as a string and parsed, and the
                // proposal is compared against their source.
                String string = state.getPreferences().getString("dma_consent_settings", null);
                DmaConsentSettings proposed = (DmaConsentSettings) this.payload;
                DmaConsentSettings stored = DmaConsentSettings.parse(string);
                // When canOverride refuses, nothing is written and only a notice naming the
                // proposed source is logged.
                if (ConsentState.canOverride(proposed.source, stored.source)) {
                    SharedPreferences.Editor edit = state.getPreferences().edit();
                    edit.putString("dma_consent_settings", proposed.serialized);
                    // apply updates the in-memory preferences at once and writes to disk
                    // asynchronously, so later reads in this process see the new value.
                    edit.apply();

                    Logger logger = host.logger;
                    MeasurementHost.checkLogger(logger);
                    logger.verbose.logWithArg(proposed, "Setting DMA consent(FE)");

                    MeasurementHost frontendHost = (MeasurementHost) frontend.host;
                    // When the service is available, a ServiceRequest with kind 1 is run.
                    // Otherwise app metadata is built and sent through an AppMetadataRequest with
                    // kind 4, but only if canSendAppMetadata allows it. If neither path applies,
                    // the new settings stay stored locally only.
                    if (frontendHost.getServiceClient().isServiceAvailable()) {
                        ServiceClient client = frontendHost.getServiceClient();
                        client.checkOnWorkerThread();
                        client.checkInitialized();
                        ServiceRequest request = new ServiceRequest(client, 1);
                        client.runOnService(request);
                        return;
                    }
                    ServiceClient serviceClient = frontendHost.getServiceClient();
                    serviceClient.checkOnWorkerThread();
                    serviceClient.checkInitialized();
                    if (serviceClient.canSendAppMetadata()) {
                        AppMetadata metadata = serviceClient.buildAppMetadata(false);
                        AppMetadataRequest metadataRequest = new AppMetadataRequest(serviceClient, metadata, 4);
                        serviceClient.runOnService(metadataRequest);
                        return;
                    }
                    return;
                }

                Logger logger = host.logger;
                MeasurementHost.checkLogger(logger);
                logger.notice.logWithArg(proposed.source, "Lower precedence consent source ignored, proposed source");
                return;
            }

            case 3: {
                // Installs the event interceptor held in payload on the frontend.
                AnalyticsFrontend frontend = ((AppMeasurementDynamiteService) this.target).y.frontend;
                MeasurementHost.checkActiveComponent(frontend);
                callbacks.ResultCallback interceptor = (callbacks.ResultCallback) this.payload;
                frontend.checkOnWorkerThread();
                frontend.checkInitialized();
                // Setting null, or the interceptor already installed, skips the check. A different
                // non-null interceptor passes checkState only when none is set yet, so one
                // interceptor cannot quietly replace another.
                if (interceptor != null && interceptor != frontend.eventInterceptor) {
                    util.Checks.checkState("EventInterceptor already set.", frontend.eventInterceptor == null);
                }

                frontend.eventInterceptor = interceptor;
                return;
            }

            case 4: {
                // Sends the current screen held in payload to the bound service.
                ServiceClient client = (ServiceClient) this.target;
                MeasurementService service = client.service;
                MeasurementHost host = (MeasurementHost) client.host;
                // A null service means the client is not bound, so the screen is dropped and an
                // error is logged, with no retry.
                if (service == null) {
                    Logger logger = host.logger;
                    MeasurementHost.checkLogger(logger);
                    logger.error.log("Failed to send current screen to service");
                    return;
                }

                try {
                    ScreenInfo screen = (ScreenInfo) this.payload;
                    // A null screen is sent as id 0 with a null name and class; both calls pass
                    // this app's package name.
                    if (screen == null) {
                        service.setCurrentScreen(0L, null, null, host.context.getPackageName());
                    } else {
                        service.setCurrentScreen(screen.screenId, screen.screenName, screen.screenClass, host.context.getPackageName());
                    }

                    // onServiceUsed runs only after a successful call, and a RemoteException skips
                    // it.
                    client.onServiceUsed();
                    return;
                } catch (RemoteException e) {
                    Logger logger = host.logger;
                    MeasurementHost.checkLogger(logger);
                    logger.error.logWithArg(e, "Failed to send current screen to the service");
                    return;
                }
            }

            case 5:
                // Hands disconnect handling for the component name in payload to the connector's
                // client.
                ServiceClient.handleServiceDisconnected(((ServiceConnector) this.target).client, (ComponentName) this.payload);
                return;

            case 6: {
                ServiceClient client = ((ServiceConnector) this.target).client;
                // The service is cleared first, so both the delayed and the immediate reconnect
                // paths start from an unbound client.
                client.service = null;
                MeasurementHost host = (MeasurementHost) client.host;
                // The reconnect is delayed only when the reconnect-on-timeout flag is on and the
                // status error code is 7777; any other status reconnects at once.
                if (host.config.isEnabled(null, ConfigFlags.reconnectOnTimeout) && ((connection.ConnectionStatus) this.payload).errorCode == 7777) {
                    // The single-thread scheduled executor is created on first need and then
                    // reused for later disconnects.
                    if (client.reconnectExecutor == null) {
                        client.reconnectExecutor = Executors.newScheduledThreadPool(1);
                    }
                    // Schedules a KindedRunnable of kind 22 that wraps this runner, after a delay
                    // in milliseconds read from the flag each time.
                    client.reconnectExecutor.schedule(new runners.KindedRunnable(22, this), ((Long) ConfigFlags.reconnectDelayMillis.get(null)).longValue(), TimeUnit.MILLISECONDS);
                    return;
                }

                client.reconnect();
                return;
            }

            case 7: {
                // Tells the holder's callback that the job with these parameters is finished,
                // after writing a verbose log line.
                jobs.JobHolder holder = (jobs.JobHolder) this.payload;
                JobParameters jobParams = (JobParameters) this.target;
                Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.");
                ((JobCallback) holder.callback).finishJob(jobParams);
                return;
            }

            case 8: {
                UploadController task = (UploadController) this.payload;
                // The running and worker-thread checks come before pendingTasks is touched; the
                // list is created on first use.
                task.checkRunning();
                task.getScheduler().checkOnWorkerThread();
                if (task.pendingTasks == null) {
                    task.pendingTasks = new ArrayList<>();
                }

                task.pendingTasks.add((Runnable) this.target);
                // The runnable is queued rather than run directly, so it executes in order after
                // any tasks already pending.
                task.runPendingTasks();
                return;
            }

            case 9: {
                // Builds the upload controller's components in a fixed order, marks the controller
                // initialized, cleans stored data and starts uploads.
                UploadController task2 = (UploadController) this.target;
                task2.getScheduler().checkOnWorkerThread();
                // Each component that has an initialize step runs it before being assigned to its
                // controller field, so a component is stored only after its initialize call
                // returns.
                task2.networkHelper = new NetworkHelper(task2);

                UploadDatabase database = new UploadDatabase(task2);
                database.initialize();
                task2.database = database;

                StorageHelper storage = task2.getStorage();
                UploadSource source = task2.uploadSource;
                // The upload source must already be set before this branch runs.
                util.Checks.checkNotNull(source);
                storage.uploadSource = source;

                UploadSettings settings = new UploadSettings(task2);
                settings.initialize();
                task2.settings = settings;

                UploadDataStore dataStore = new UploadDataStore(task2);
                dataStore.initialize();
                task2.dataStore = dataStore;

                PayloadBuilder payloadBuilder = new PayloadBuilder(task2);
                payloadBuilder.initialize();
                task2.payloadBuilder = payloadBuilder;

                UploadScheduler uploadScheduler = new UploadScheduler(task2);
                uploadScheduler.initialize();
                task2.uploadScheduler = uploadScheduler;

                task2.uploader = new Uploader(task2);

                // A mismatch between the initialized and expected component counts is only logged,
                // and the controller is still marked initialized.
                if (task2.initializedCount != task2.expectedCount) {
                    task2.getLogger().error.logWithArgs(task2.initializedCount, task2.expectedCount, "Not all upload components initialized");
                }

                task2.initialized.set(true);

                Logger logger = task2.getLogger();
                logger.verbose.log("UploadController is now fully initialized");

                task2.getScheduler().checkOnWorkerThread();

                UploadDatabase uploadDatabase = task2.database;
                UploadController.requireInitialized(uploadDatabase);
                // The database is checked with requireInitialized before each use; expired data is
                // removed first, and stale trigger URIs after that.
                uploadDatabase.removeExpiredData();

                uploadDatabase = task2.database;
                UploadController.requireInitialized(uploadDatabase);
                uploadDatabase.checkOnWorkerThread();
                uploadDatabase.checkInitialized();
                if (uploadDatabase.isAvailable()) {
                    ConfigFlag ttlFlag = ConfigFlags.triggerUriTtlMillis;
                    // A TTL of 0 turns off the trigger URI cleanup.
                    if (((Long) ttlFlag.get(null)).longValue() != 0) {
                        SQLiteDatabase db = uploadDatabase.openDatabase();

                        MeasurementHost host = (MeasurementHost) uploadDatabase.host;
                        time.TimeSource clock = host.clock;
                        clock.getClass();
                        String[] args = {String.valueOf(System.currentTimeMillis()), String.valueOf(ttlFlag.get(null))};
                        // Deletes rows whose timestamp is more than the TTL away from now in
                        // either direction. With now at 10000 and a TTL of 3000, a row at 6000
                        // differs by 4000 and is deleted, while a row at 12000 differs by 2000 and
                        // is kept. The TTL is bound as text and cast back to an integer in SQL.
                        int delete = db.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", args);
                        if (delete > 0) {
                            Logger deleteLogger = host.logger;
                            MeasurementHost.checkLogger(deleteLogger);
                            deleteLogger.verbose.logWithArg(delete, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }

                // firstRunTime is set to the current time only when a() gives 0, so an existing
                // value is kept.
                if (task2.settings.firstRunTime.a() == 0) {
                    so1 firstRunTime = task2.settings.firstRunTime;
                    time.TimeSource uploadClock = task2.getClock();
                    uploadClock.getClass();
                    firstRunTime.b(System.currentTimeMillis());
                }

                // Uploads start only after all the steps above have run on the worker thread.
                task2.startUploads();
                return;
            }

            case 10: {
                // A canceled antecedent cancels the result task without calling the continuation.
                if (((async.SettableTask) this.payload).canceled) {
                    ((async.ContinuationRunner) this.target).resultTask.setCanceled();
                    return;
                }
                Object result;
                try {
                    // The value returned by then becomes the result. A TaskExecutionException is
                    // unwrapped to its cause when that cause is an Exception and is stored as
                    // itself otherwise; any other Exception is stored as it is.
                    result = ((async.ContinuationRunner) this.target).continuation.then((async.TaskResult) this.payload);
                } catch (async.TaskExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        ((async.ContinuationRunner) this.target).resultTask.setException((Exception) e.getCause());
                    } else {
                        ((async.ContinuationRunner) this.target).resultTask.setException(e);
                    }
                    return;
                } catch (Exception e) {
                    ((async.ContinuationRunner) this.target).resultTask.setException(e);
                    return;
                }
                ((async.ContinuationRunner) this.target).resultTask.setResult(result);
                return;
            }

            // Works like kind 10, but the continuation returns a further task whose outcome
            // reaches the result task through the runner.
            case 11: {
                async.TaskResult next;
                try {
                    next = (async.TaskResult) ((async.ContinuationRunner) this.target).continuation.then((async.TaskResult) this.payload);
                } catch (async.TaskExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        ((async.ContinuationRunner) this.target).resultTask.setException((Exception) e.getCause());
                    } else {
                        ((async.ContinuationRunner) this.target).resultTask.setException(e);
                    }
                    return;
                } catch (Exception e) {
                    ((async.ContinuationRunner) this.target).resultTask.setException(e);
                    return;
                }
                async.ContinuationRunner runner = (async.ContinuationRunner) this.target;
                // A null task fails the runner with a NullPointerException instead of leaving the
                // result pending.
                if (next == null) {
                    runner.onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    // The runner listens on the returned task for success and failure through an
                    // immediate executor, and the returned task must be a SettableTask for the
                    // cast below. The cancellation record is added to listenerQueue directly, and
                    // flushListeners is then called.
                    async.ImmediateExecutor executor = async.TaskExecutors.immediate;
                    next.addSuccessListener(executor, runner);
                    next.addFailureListener(executor, runner);
                    async.SettableTask settableTask = (async.SettableTask) next;
                    settableTask.listenerQueue.add(new async.ListenerRecord(executor, (async.CancellationListener) runner));
                    settableTask.flushListeners();
                }
                return;
            }

            case 12:
                dispatchResult();
                return;

            case 13:
                dispatchFailure();
                return;

            case 14: {
                async.SuccessListener listener;
                // The listener is read and called under the subject lock, as in dispatchResult.
                synchronized (((async.ListenerRecord) this.target).subject) {
                    listener = (async.SuccessListener) ((async.ListenerRecord) this.target).listener;
                    if (listener != null) {
                        listener.onSuccess(((async.TaskResult) this.payload).getResult());
                    }
                }
                return;
            }

            case 15: {
                async.SettableTask next;
                try {
                    // The record's subject holds the success continuation, which is applied to the
                    // task's result. A TaskExecutionException is unwrapped as in kind 10, a
                    // CancellationException calls onCanceled, and any other Exception fails the
                    // record.
                    next = (async.SettableTask) ((async.SuccessContinuation) ((async.ListenerRecord) this.target).subject).apply(((async.TaskResult) this.payload).getResult());
                } catch (async.TaskExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        ((async.ListenerRecord) this.target).onFailure((Exception) e.getCause());
                    } else {
                        ((async.ListenerRecord) this.target).onFailure(e);
                    }
                    return;

                } catch (CancellationException ex) {
                    ((async.ListenerRecord) this.target).onCanceled();
                    return;

                } catch (Exception e2) {
                    ((async.ListenerRecord) this.target).onFailure(e2);
                    return;
                }
                async.ListenerRecord record = (async.ListenerRecord) this.target;
                if (next != null) {
                    async.ImmediateExecutor executor = async.TaskExecutors.immediate;
                    next.addSuccessListener(executor, record);
                    next.addFailureListener(executor, record);
                    async.ListenerRecord cancellationRecord = new async.ListenerRecord(executor, (async.CancellationListener) record);
                    next.listenerQueue.add(cancellationRecord);
                    next.flushListeners();
                    return;
                }
                // A null returned task is reported to the record as a NullPointerException
                // failure.
                record.onFailure(new NullPointerException("Continuation returned null"));
                return;
            }

            case 16:
                // Runs the callable in target and completes the payload task with its value. An
                // Exception is stored as it is, and any other Throwable, such as an Error, is
                // wrapped in a RuntimeException, so the task still completes.
                try {
                    ((async.SettableTask) this.payload).setResult(((Callable) this.target).call());
                    return;
                } catch (Exception e) {
                    ((async.SettableTask) this.payload).setException(e);
                    return;
                } catch (Throwable t) {
                    ((async.SettableTask) this.payload).setException(new RuntimeException(t));
                    return;
                }

            case 17: {
                callbacks.ResultCallback tracker = (callbacks.ResultCallback) this.target;
                Future future = (Future) this.payload;
                // On the fast path, a DirectFuture that already holds a FailedResult reports its
                // cause without calling getDone; otherwise failure stays null and the normal path
                // runs.
                if (future instanceof listenable.InspectableFuture) {
                    futures.BaseFuture baseFuture = (futures.BaseFuture) future;
                    if (baseFuture instanceof futures.DirectFuture) {
                        Object value = baseFuture.value;
                        if (value instanceof futures.FailedResult) {
                            failure = ((futures.FailedResult) value).cause;
                        }
                    }
                    if (failure != null) {
                        tracker.onFailure(failure);
                        return;
                    }
                }

                try {
                    // An ExecutionException from getDone is reported through its cause, and an
                    // Error or RuntimeException is reported as it is; the value itself is not
                    // used.
                    futures.FutureHelpers.getDone(future);
                } catch (ExecutionException e) {
                    tracker.onFailure(e.getCause());
                    return;
                } catch (Error | RuntimeException e) {
                    tracker.onFailure(e);
                    return;
                }

                AnalyticsFrontend frontend = (AnalyticsFrontend) tracker.owner;
                frontend.checkOnWorkerThread();
                // A success resets the registration state before the next URI is registered:
                // pending work is cleared, nothing is marked in progress and attempts go back to
                // 1.
                tracker.clearPending();
                frontend.registrationInProgress = false;
                frontend.registrationAttempts = 1;

                Logger logger = ((MeasurementHost) frontend.host).logger;
                MeasurementHost.checkLogger(logger);
                logger.debug.logWithArg(((TriggerUriEntry) tracker.item).uri, "Successfully registered trigger URI");

                // Registration then moves on to the next URI, so the URIs are registered one after
                // another.
                frontend.registerNextTriggerUri();
                return;
            }

            // Forwards the payload map to the forwarder's listener under the event name onAdEvent,
            // with null as the third argument.
            case 18:
                ((ads.AdEventForwarder) this.target).listener.handle("onAdEvent", (Map) this.payload, null);
                return;

            default: {
                // Runs queued tasks; after 16 of them, hands the thread back if the dispatcher needs it.
                dispatch.LimitedDispatcher dispatcher = (dispatch.LimitedDispatcher) this.target;
                // Counts the tasks run in this batch. With 20 queued tasks, i is 16 after the 16th
                // run and payload holds the 17th; if the delegate needs dispatching, this runner
                // is sent back to the delegate and the last 4 tasks run in the next batch, and
                // otherwise the loop just goes on.
                int i = 0;
                while (true) {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable e) {
                        // A failing task is passed to the coroutine exception handler, so the loop
                        // carries on with the next task.
                        handlers.CoroutineErrors.handleException(context.EmptyContext.instance, e);
                    }

                    Runnable next = dispatcher.takeNextTask();

                    // An empty queue ends the batch.
                    if (next == null) {
                        return;
                    }
                    this.payload = next;

                    i = i + 1;
                    if (i >= 16 && dispatcher.delegate.isDispatchNeeded()) {
                        dispatcher.delegate.dispatch(dispatcher, this);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final String toString() {
        // For kind 17, the string is the class's simple name with the callback added as a value
        // node at the builder's tail; every other kind uses Object's toString.
        switch (this.kind) {
            case 17: {
                strings.ToStringBuilder builder = new strings.ToStringBuilder(TaskRunner.class.getSimpleName(), 0);
                callbacks.ResultCallback callback = (callbacks.ResultCallback) this.target;
                values.ValueNode node = new values.ValueNode();
                ((values.ValueNode) builder.tail).next = node;
                builder.tail = node;
                node.value = callback;
                return builder.toString();
            }
            default:
                return super.toString();
        }
    }

}
