package callbacks;

import app.task.AnalyticsFrontend;
import app.task.MeasurementHost;

/**
 * An event interceptor, or the callback of one trigger-URI registration (owner: the frontend,
 * item: the URI's entry).
 */
public class ResultCallback {
    /** Attempts per URI before it is dropped. */
    static final int MAX_ATTEMPTS = 3;
    public final Object owner;
    public final Object item;

    public ResultCallback(Object owner, Object item) {
        this.owner = owner;
        this.item = item;
    }

    public void clearPending() {
        ((AnalyticsFrontend) owner).pendingTriggerUris.remove(item);
    }

    /** Registration goes on: the same URI again until its attempts run out, then the next. */
    public void onFailure(Throwable failure) {
        AnalyticsFrontend frontend = (AnalyticsFrontend) owner;
        frontend.registrationInProgress = false;
        if (++frontend.registrationAttempts > MAX_ATTEMPTS) {
            clearPending();
            frontend.registrationAttempts = 1;
        }
        ((MeasurementHost) frontend.host).logger.warning.logWithArg(failure, "Failed to register trigger URI");
        frontend.registerNextTriggerUri();
    }
}
