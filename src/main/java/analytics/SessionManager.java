/*
 * Holds a timer whose restart stamps the boot-based elapsed-realtime clock, which wall-clock
 * changes do not move.
 */
package analytics;

import android.os.SystemClock;

/** The session timer. */
public class SessionManager {
    public final Timer timer = new Timer();

    public static final class Timer {
        volatile long startedAt;

        public void restart() {
            startedAt = SystemClock.elapsedRealtime();
        }
    }
}
