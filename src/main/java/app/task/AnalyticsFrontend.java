/*
 * Public calls wrap their arguments in TaskRunner or DelayedAction runnables and post them to the
 * host scheduler, while the methods that call checkOnWorkerThread write preferences and log from
 * the worker. Trigger URIs wait in pendingTriggerUris and are registered one at a time under
 * registrationInProgress, with each result callback posted back through the same scheduler.
 */
package app.task;

import android.adservices.measurement.MeasurementManager;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.OutcomeReceiver;

import callbacks.ResultCallback;
import com.google.android.gms.internal.measurement.o0_2;
import futures.DirectFuture;
import futures.FutureHelpers;
import listenable.InspectableFuture;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.function.Function;

/** The measurement API's front: posts its calls to the worker, keeps consent and trigger-URI state. */
public class AnalyticsFrontend extends Component {
    public ResultCallback eventInterceptor;
    public boolean registrationInProgress;
    public int registrationAttempts = 1;
    public final Queue<TriggerUriEntry> pendingTriggerUris = new ArrayDeque<>();
    /** Registers one trigger URI; a test may play the platform here. */
    public Function<TriggerUriEntry, InspectableFuture> triggerRegistrar = this::registerTrigger;

    AnalyticsFrontend(MeasurementHost host) {
        super(host);
    }

    private MeasurementHost host() {
        return (MeasurementHost) host;
    }

    /**
     * Both API calls and trigger result callbacks go through here, so both land on the host
     * scheduler.
     */
    private void post(Runnable task) {
        host().scheduler.post(task, false);
    }

    public void getSessionId(o0_2 receiver) {
        post(new TaskRunner(this, 0, receiver));
    }

    public void setMeasurementEnabled(boolean enabled) {
        post(new TaskRunner(this, 1, enabled));
    }

    public void setDmaConsent(DmaConsentSettings settings) {
        post(new TaskRunner(this, 2, settings));
    }

    /** Mode 0 also resets the session; logChange logs the update. */
    public void setConsent(ConsentState consent, long timeMillis, boolean logChange, int mode) {
        post(new DelayedAction(this, consent, timeMillis, logChange, mode));
    }

    public void setMeasurementEnabled(Boolean enabled, boolean persist) {
        checkOnWorkerThread();
        // Without persist only the log line runs, and nothing is written to preferences.
        if (persist) {
            host().persistedState.getPreferences().edit().putBoolean("measurement_enabled", enabled).apply();
        }
        host().logger.verbose.logWithArg(enabled, "Setting measurement enabled");
    }

    public void applyConsent(ConsentState consent) {
        checkOnWorkerThread();
        // consent_source and one boolean per consent type, keyed by the type's name, are written
        // in a single apply.
        SharedPreferences.Editor edit = host().persistedState.getPreferences().edit().putInt("consent_source", consent.source);
        consent.values.forEach((type, granted) -> edit.putBoolean(type.name(), granted));
        edit.apply();
    }

    /**
     * Static form of the consent update that takes the frontend explicitly; resetSession stores 0
     * as the session id, and logChange logs source and time.
     */
    public static void updateConsent(AnalyticsFrontend frontend, ConsentState consent, long timeMillis, boolean resetSession, boolean logChange) {
        MeasurementHost host = frontend.host();
        if (resetSession) {
            host.persistedState.sessionId.set(0);
        }
        if (logChange) {
            host.logger.verbose.logWithArgs(consent.source, timeMillis, "Consent updated, source, time");
        }
    }

    /** Registers the first pending trigger URI unless one is in progress; kind 17 handles the result. */
    public void registerNextTriggerUri() {
        checkOnWorkerThread();
        TriggerUriEntry next = pendingTriggerUris.peek();
        // Returns unchanged when a registration is running or nothing waits; peek leaves the entry
        // in the queue.
        if (registrationInProgress || next == null) {
            return;
        }
        // Set before the future is created, so a call made before the callback runs returns at the
        // guard.
        registrationInProgress = true;
        FutureHelpers.addCallback(triggerRegistrar.apply(next), new ResultCallback(this, next), this::post);
    }

    /** The platform's trigger registration (API 33+); a missing or refusing service fails the future. */
    private InspectableFuture registerTrigger(TriggerUriEntry entry) {
        DirectFuture future = new DirectFuture();
        try {
            // Below API 33 the manager is null, and the exception path below fails the future.
            MeasurementManager manager = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? null : host().context.getSystemService(MeasurementManager.class);
            if (manager == null) {
                throw new IllegalStateException("MeasurementManager not available");
            }
            // Runnable::run as executor runs the outcome callbacks on whatever thread the platform
            // delivers them.
            manager.registerTrigger(Uri.parse(entry.uri), Runnable::run, new OutcomeReceiver<Object, Exception>() {
                @Override
                public void onResult(Object result) {
                    future.set(result);
                }

                @Override
                public void onError(Exception error) {
                    future.setException(error);
                }
            });
        } catch (SecurityException | IllegalStateException e) {
            // Caught errors fail the future instead of escaping, so they reach the result callback
            // like platform errors.
            future.setException(e);
        }
        return future;
    }
}
