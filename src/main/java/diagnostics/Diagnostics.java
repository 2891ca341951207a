/*
 * Process-wide holder of a logger that keeps the most recent error reported under each label.
 */
package diagnostics;

import java.util.HashMap;
import java.util.Map;

/** Collects errors reported by the ad client, by label. */
public final class Diagnostics {
    public static final Diagnostics INSTANCE = new Diagnostics();
    public final Logger logger = new Logger();

    public static final class Logger {
        public final Map<String, Throwable> errors = new HashMap<>();

        public void error(String label, Throwable error) {
            // A repeated label replaces the earlier error.
            errors.put(label, error);
        }
    }
}
