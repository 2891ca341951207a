/*
 * Process-wide singleton that writes each message to the Android debug log under the given tag.
 */
package work;

import android.util.Log;

public class WorkLogger {

    private static final WorkLogger INSTANCE = new WorkLogger();

    public static WorkLogger instance() {
        return INSTANCE;
    }

    public void log(String tag, String message) {
        Log.d(tag, message);
    }
}
