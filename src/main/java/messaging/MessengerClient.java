package messaging;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

/** The IPC client: the context its connections bind in and the executor their work runs on. */
public class MessengerClient {
    final Context context;
    public final ScheduledExecutorService executor;

    public MessengerClient(Context context, ScheduledExecutorService executor) {
        this.context = context;
        this.executor = executor;
    }
}
