/*
 * Runs measurement work on one thread started in the constructor; tasks are posted with an
 * optional delay. checkOnWorkerThread throws when it is called from any other thread.
 */
package analytics;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/** The measurement worker thread. */
public class AnalyticsScheduler {
    private final Handler handler;

    AnalyticsScheduler() {
        HandlerThread thread = new HandlerThread("Measurement Worker");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public void post(Runnable task, long delayMs) {
        handler.postDelayed(task, delayMs);
    }

    public void checkOnWorkerThread() {
        // Compares loopers, so only code running on this scheduler's thread passes.
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
