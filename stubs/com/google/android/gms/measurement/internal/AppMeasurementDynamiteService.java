// Stand-in for the Play services measurement dynamite module's service: the binder front of the app's measurement code.
package com.google.android.gms.measurement.internal;

import app.task.MeasurementHost;

public class AppMeasurementDynamiteService {
    /** The client-side measurement host (app.task). */
    public MeasurementHost y;

    public void getSessionId(com.google.android.gms.internal.measurement.o0_2 receiver) {
        y.frontend.getSessionId(receiver);
    }

    public void setEventInterceptor(callbacks.ResultCallback interceptor) {
        y.scheduler.post(new app.task.TaskRunner(this, 3, interceptor), false);
    }

    public analytics.MeasurementRuntime runtime;

    /** Binder entry: answers the callback with the app instance id, on the runtime's worker. */
    public void getAppInstanceId(com.google.android.gms.internal.measurement.r0_2 callback) {
        runtime.scheduler.post(new dispatch.DispatchRunnable(this, callback, 25), 0);
    }

    public static void $r8$lambda$W3cgi1t5N0SU6fYxM9Fsh5qQfPc(AppMeasurementDynamiteService service,
            com.google.android.gms.internal.measurement.r0_2 callback) {
        callback.a(service.runtime.consentHandler.appInstanceId.get());
    }
}
