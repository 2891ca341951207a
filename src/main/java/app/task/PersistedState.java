/*
 * Holds the client's state: the private "measurement.prefs" preferences, the consent read back
 * from them, and the in-memory session id and last activity time.
 */
package app.task;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicLong;

/** Measurement state kept across calls: preferences, consent and the current session. */
public class PersistedState extends Component {
    static final long SESSION_TIMEOUT_MILLIS = 30 * 60 * 1000;
    /** 0 means no session. */
    public final AtomicLong sessionId = new AtomicLong();
    public volatile long lastActiveMillis;

    PersistedState(MeasurementHost host) {
        super(host);
    }

    public SharedPreferences getPreferences() {
        return ((MeasurementHost) host).context.getSharedPreferences("measurement.prefs", Context.MODE_PRIVATE);
    }

    public ConsentState getConsentSettings() {
        SharedPreferences prefs = getPreferences();
        // With no stored source the default is 100; only types with a stored value enter the map,
        // so the rest stay unset and count as granted.
        ConsentState consent = new ConsentState(prefs.getInt("consent_source", 100));
        for (ConsentType type : ConsentType.values()) {
            if (prefs.contains(type.name())) {
                consent.values.put(type, prefs.getBoolean(type.name(), true));
            }
        }
        return consent;
    }

    /**
     * Expires only on a gap strictly over 30 minutes: with lastActiveMillis 0, now 1,800,000 is
     * still live and 1,800,001 has expired.
     */
    public boolean isSessionExpired(long nowMillis) {
        return nowMillis - lastActiveMillis > SESSION_TIMEOUT_MILLIS;
    }
}
