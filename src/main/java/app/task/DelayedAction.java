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

    /**
     * Both modes apply the consent and then update it. Mode 0 passes true and every other mode
     * passes false as the fourth argument.
     */
    @Override
    public final void run() {
        ConsentState request;
        int mode = this.mode;
        request = this.request;
        AnalyticsFrontend owner = this.owner;
        switch (mode) {
            case 0:
                owner.applyConsent(request);
                boolean flag = this.flag;
                AnalyticsFrontend.updateConsent(owner, request, delayMillis, true, flag);
                return;
            default:
                owner.applyConsent(request);
                boolean flag2 = this.flag;
                AnalyticsFrontend.updateConsent(owner, request, delayMillis, false, flag2);
                return;
        }
    }
}
