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

    public void log(Object a, Object b, String msg) {
        Log.println(priority, "FA", msg + (a == null ? "" : ": " + a) + (b == null ? "" : ", " + b));
    }
}
