/*
 * Drains a connection's send queue. Under the connection's lock it takes one request at a time,
 * but only while the connection is in state 2. It then sends the request outside the lock as a
 * Message, with the request id in arg1 and the reply messenger set.
 */
package messaging;

import android.os.Message;
import android.os.RemoteException;

/** Sends a connection's queued requests through its messenger. */
public class ConnectionTask implements Runnable {
    private final MessengerConnection connection;

    public ConnectionTask(MessengerConnection connection, int kind) {
        this.connection = connection;
    }

    @Override
    public void run() {
        while (true) {
            PendingRequest request;
            synchronized (connection) {
                if (connection.state != 2) {
                    return;
                }
                request = connection.queue.poll();
                if (request == null) {
                    return;
                }
            }
            Message message = Message.obtain(null, request.what);
            message.arg1 = request.requestId;
            message.setData(request.data);
            message.replyTo = connection.replies;
            try {
                connection.messenger.send(message);
            } catch (RemoteException e) {
                // A failed send fails every queued and pending request and clears the queue, so
                // the next poll returns null and the loop ends.
                connection.fail(e.getMessage(), 0);
            }
        }
    }
}
