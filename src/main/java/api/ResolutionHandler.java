/*
 * Tracks whether a resolution is running: resolve sets the flag and posts kind 20 with the
 * failure, while handleResult or a dialog cancel clears it, and handleResult also keeps the
 * failure.
 */
package api;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import connection.ApiAvailability;
import connection.ConnectionOutcome;
import dispatch.DispatchRunnable;

/** Resolves connection failures in its host's activity. */
public class ResolutionHandler implements DialogInterface.OnCancelListener {
    public boolean resolving;
    public final ActivityHost host;
    public final ApiAvailability availability = new ApiAvailability();
    /** The failure last given up on. */
    public ResultHolder handled;

    public ResolutionHandler(ActivityHost host) {
        this.host = host;
    }

    public Activity getActivity() {
        return host.activity;
    }

    public void resolve(ConnectionOutcome result, int clientId) {
        resolving = true;
        // A new main-looper Handler is made on each call, so the posted work runs on the UI thread
        // whichever thread called resolve.
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 20, new ResultHolder(result, clientId)));
    }

    public void handleResult(ConnectionOutcome result, int clientId) {
        resolving = false;
        handled = new ResultHolder(result, clientId);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        resolving = false;
    }
}
