/*
 * Creates one main-looper Handler lazily in ensureStarted; handler() returns null before that
 * call, and both methods lock the same instance.
 */
package analytics;

import android.os.Handler;
import android.os.Looper;

/** Runs pending tasks on the main looper. */
public class TaskQueue {
    private Handler handler;

    public synchronized void ensureStarted() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
    }

    public synchronized Handler handler() {
        return handler;
    }
}
