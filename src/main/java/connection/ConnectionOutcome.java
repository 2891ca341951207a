/*
 * Immutable pair of an error code and an optional pending intent that resolves it; isSuccess is
 * true only for code 0.
 */
package connection;

import android.app.PendingIntent;

/** Result of a connection attempt: 0 is success, anything else an error code. */
public class ConnectionOutcome {
    public final int errorCode;
    public final PendingIntent resolution;

    /**
     * Leaves resolution null, so callers must check it before sending it.
     */
    public ConnectionOutcome(int errorCode) {
        this(errorCode, null);
    }

    public ConnectionOutcome(int errorCode, PendingIntent resolution) {
        this.errorCode = errorCode;
        this.resolution = resolution;
    }

    public boolean isSuccess() {
        return errorCode == 0;
    }

    @Override
    public String toString() {
        return "ConnectionOutcome{errorCode=" + errorCode + ", resolution=" + resolution + "}";
    }
}
