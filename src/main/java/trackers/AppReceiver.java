package trackers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import analytics.DelayedTask;
import analytics.MeasurementRuntime;

/** Receives TRIGGERS_AVAILABLE and BATCHES_AVAILABLE: either way the batches are fetched on the worker. */
public class AppReceiver extends BroadcastReceiver {
    private final MeasurementRuntime app;

    public AppReceiver(MeasurementRuntime app) {
        this.app = app;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        new DelayedTask(app.consentHandler, app, 0).schedule(0);
    }
}
