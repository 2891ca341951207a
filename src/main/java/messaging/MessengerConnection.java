package messaging;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.util.Log;
import android.util.SparseArray;

import java.util.ArrayDeque;
import java.util.concurrent.TimeUnit;

import dispatch.DispatchRunnable;
import errors.RequestFailedException;
import link.ConnectionCallback;

/** A connection to the bound messenger service; state 1 is binding, 2 connected, 3 unbound. */
public class MessengerConnection implements ServiceConnection {
    public ConnectionCallback messenger;
    public int state;
    public final MessengerClient client;
    /** Requests awaiting a response, by id. */
    public final SparseArray<PendingRequest> pendingRequests = new SparseArray<>();
    /** Requests not sent yet. */
    public final ArrayDeque<PendingRequest> queue = new ArrayDeque<>();
    /** Takes the service's answers: arg1 is the request id, the data its response. */
    final Messenger replies = new Messenger(new Handler(Looper.getMainLooper(), reply -> {
        synchronized (this) {
            PendingRequest request = pendingRequests.get(reply.arg1);
            if (request != null) {
                pendingRequests.remove(reply.arg1);
                request.result.complete(reply.getData());
                maybeUnbind();
            }
        }
        return true;
    }));

    public MessengerConnection(MessengerClient client) {
        this.client = client;
    }

    /** Queues a request, binds when not bound (at first or after an unbind), sends it when connected and fails it if no response comes in 30 s. */
    public synchronized void send(PendingRequest request) {
        queue.add(request);
        pendingRequests.put(request.requestId, request);
        client.executor.schedule(new DispatchRunnable(request, 17, this), 30, TimeUnit.SECONDS);
        if (state == 0 || state == 3) {
            state = 1;
            client.context.bindService(new Intent().setPackage("com.google.android.gms"), this, Context.BIND_AUTO_CREATE);
        }
        if (state == 2) {
            client.executor.execute(new ConnectionTask(this, 0));
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.executor.execute(new DispatchRunnable(service, 16, this));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        fail("Service disconnected", 0);
    }

    /** Fails every queued and pending request. */
    public synchronized void fail(String reason, int code) {
        Log.w("MessengerIpcClient", "Connection failed (" + code + "): " + reason);
        for (int i = 0; i < pendingRequests.size(); i++) {
            pendingRequests.valueAt(i).fail(new RequestFailedException(reason, null));
        }
        pendingRequests.clear();
        queue.clear();
    }

    /** Unbinds once connected with nothing left to send or wait for. */
    public synchronized void maybeUnbind() {
        if (state == 2 && queue.isEmpty() && pendingRequests.size() == 0) {
            state = 3;
            client.context.unbindService(this);
        }
    }
}
