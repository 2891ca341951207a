/*
 * Runnable that applies a consent state to its owner and then reports it through updateConsent,
 * passing the stored delay and flag.
 */
package app.task;

public final class DelayedAction implements Runnable {

    public final long delayMillis;
    public final boolean flag;
    public final ConsentState request;
    public final AnalyticsFrontend owner;
    public final int mode;

    public DelayedAction(AnalyticsFrontend owner, ConsentState request, long delayMillis, boolean flag, int mode) {
        this.mode = mode;
        this.request = request;
        this.delayMillis = delayMillis;
        this.flag = flag;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Both branches call applyConsent before updateConsent; mode 0 passes true as the fourth
        // argument, and any other mode passes false.
        switch (this.mode) {
            case 0:
                owner.applyConsent(request);
                AnalyticsFrontend.updateConsent(owner, request, delayMillis, true, flag);
                return;
            default:
                owner.applyConsent(request);
                AnalyticsFrontend.updateConsent(owner, request, delayMillis, false, flag);
                return;
        }
    }
}
