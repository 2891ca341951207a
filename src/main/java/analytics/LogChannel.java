package analytics;

import android.util.Log;

/** Writes messages of one level under tag FA, arguments after the message. */
public class LogChannel {
    private final int priority;

    LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String msg) {
        log(null, null, msg);
    }

    public void log(Object arg, String msg) {
        log(arg, null, msg);
    }

    public void log(Object arg1, Object arg2, String msg) {
        Log.println(priority, "FA", msg + (arg1 == null ? "" : ": " + arg1) + (arg2 == null ? "" : ", " + arg2));
    }
}
