package analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.SparseArray;

import com.google.android.gms.internal.ads.so1;

import java.util.concurrent.atomic.AtomicBoolean;

/** The runtime's stored state. */
public class PrefsStore extends Component {
    public SharedPreferences preferences;
    public so1 firstOpenStore;
    public AppIdStore appInstanceIdStore;
    public AppIdStore rolloutStore;
    public AppIdStore adPersonalization;
    public AppIdStore triggerState;
    public final ConsentStore consentStore = new ConsentStore();
    /** Set when a launch has run to its end. */
    public final AtomicBoolean launchFlag = new AtomicBoolean();
    private final SparseArray<Long> triggerTimestamps = new SparseArray<>();

    PrefsStore(MeasurementRuntime app) {
        super(app);
    }

    @Override
    public void init() {
        preferences = app.context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
        firstOpenStore = new so1(preferences, "first_open_time");
        appInstanceIdStore = new AppIdStore(preferences, "app_instance_id");
        rolloutStore = new AppIdStore(preferences, "feature_rollouts");
        adPersonalization = new AppIdStore(preferences, "allow_personalized_ads");
        triggerState = new AppIdStore(preferences, "trigger_uris");
    }

    public SharedPreferences prefs() {
        return preferences;
    }

    /** The app's default preferences, where a consent platform writes the IABTCF_ keys. */
    public SharedPreferences tcfPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(app.context);
    }

    public ConsentSettings getConsent() {
        return ConsentSettings.parse(new ConsentSettings(preferences.getInt("consent_source", 100)),
                preferences.getString("consent_settings", null));
    }

    public void setDeferredCollection(boolean deferred) {
        preferences.edit().putBoolean("deferred_analytics_collection", deferred).apply();
    }

    /** Batch id to the timestamp of its last upload. */
    public SparseArray<Long> getTriggerTimestamps() {
        return triggerTimestamps;
    }

    /** The stored consent, read to be sent to the service. */
    public final class ConsentStore {
        public ConsentSettings read() {
            return getConsent();
        }
    }
}
