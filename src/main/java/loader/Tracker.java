package loader;

import java.util.concurrent.Executor;

/** A loader's request being let go (active) and the current one (pending). */
public class Tracker {

    public Request active;
    public Request pending;
    public boolean disposed;
    public Listener listener;
    public Executor executor;

    /** Once the active request is let go, the pending one runs. */
    public void release() {
        if (pending != null) executor.execute(pending);
    }
}
