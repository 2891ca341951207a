package loader;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/** A loader's requests: the active one still running, and the pending newest one, whose result is wanted. */
public class Tracker {

    public Request active;
    public Request pending;
    public boolean disposed;
    public Listener listener;
    public Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;

    /** Once the active request is let go, the pending one runs. */
    public void release() {
        if (pending != null) executor.execute(pending);
    }
}
