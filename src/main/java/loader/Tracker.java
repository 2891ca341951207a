package loader;

import android.os.AsyncTask;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

/** A loader's requests: the active one still running, and the pending newest one, whose result is wanted. */
public class Tracker {

    public Request active;
    public Request pending;
    public boolean disposed;
    public Listener listener;
    public Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;

    /** Loads the work as the pending request; a pending one still running becomes the active one, and the new one waits for it. */
    public Request load(Supplier<?> work) {
        Request request = new Request(this, work);
        if (active == null && pending != null && pending.state != 3) {
            active = pending;
        }
        pending = request;
        if (active == null) {
            executor.execute(request);
        }
        return request;
    }

    /** Once the active request is let go, the pending one runs. */
    public void release() {
        if (pending != null) {
            executor.execute(pending);
        }
    }
}
