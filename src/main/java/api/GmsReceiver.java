/*
 * Listens for package broadcasts and acts only when the intent's data names the services package,
 * dismissing the callback and unregistering itself.
 */
package api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import link.ConnectionCallback;

/** Dismisses the updating dialog once the services package is installed. */
public class GmsReceiver extends BroadcastReceiver {
    public Context context;
    private final ConnectionCallback callback;

    public GmsReceiver(int kind, ConnectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context c, Intent intent) {
        if ("com.google.android.gms".equals(intent.getData().getSchemeSpecificPart())) {
            callback.dismiss();
            unregister();
        }
    }

    public synchronized void unregister() {
        if (context != null) {
            context.unregisterReceiver(this);
        }
        // Clearing context makes a later unregister do nothing, since unregisterReceiver throws
        // for a receiver that is not registered.
        context = null;
    }
}
