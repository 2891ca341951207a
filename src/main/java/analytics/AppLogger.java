/*
 * Exposes five log channels, one per Android priority from verbose to error; callers choose the
 * level by field.
 */
package analytics;

import android.util.Log;

/** The runtime's log, one channel per level. */
public class AppLogger {
    public final LogChannel verbose = new LogChannel(Log.VERBOSE);
    public final LogChannel debug = new LogChannel(Log.DEBUG);
    public final LogChannel info = new LogChannel(Log.INFO);
    public final LogChannel warning = new LogChannel(Log.WARN);
    public final LogChannel error = new LogChannel(Log.ERROR);
}
