package analytics;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import consent.ConsentDelegate;
import dispatch.DispatchRunnable;

/** Consent, TCF data, the app instance id and registered batches. */
public class ConsentHandler extends Component {
    public final ConsentDelegate consentDelegate;
    public final AtomicReference<String> appInstanceId = new AtomicReference<>();
    public SharedPreferences.OnSharedPreferenceChangeListener tcfListener;
    public DelayedTask tcfTask;
    public DelayedTask triggerTask;
    ConsentSettings consent;
    ConsentParams dmaConsent;
    String tcfPurposeConsents;
    public boolean collecting;
    private final List<BatchInfo> pending = new ArrayList<>();

    ConsentHandler(MeasurementRuntime app) {
        super(app);
        consentDelegate = new ConsentDelegate(app);
    }

    public void setConsent(ConsentSettings settings, boolean persist) {
        if (persist) {
            app.prefs.prefs().edit().putInt("consent_source", settings.source)
                    .putString("consent_settings", settings.statuses.toString()).apply();
        }
        applyConsent(settings);
    }

    public void applyConsent(ConsentSettings settings) {
        consent = settings;
    }

    public void setDmaConsent(ConsentParams params, boolean persist) {
        if (persist) {
            app.prefs.prefs().edit().putString("dma_consent_settings", params.toString()).apply();
        }
        dmaConsent = params;
    }

    /** Stores the property under its own name, where PrefsStore reads it (allow_personalized_ads). */
    public void setUserProperty(String origin, String name, Object value, boolean flag) {
        app.prefs.prefs().edit().putString(name, (String) value).apply();
    }

    public void refreshTcfData() {
        tcfPurposeConsents = app.prefs.tcfPrefs().getString("IABTCF_PurposeConsents", null);
    }

    public void startCollection() {
        collecting = true;
    }

    /**
     * Keeps a new app instance id on the worker, after the launch (kind 26) has read the stored one,
     * and stores it for the next launch while analytics storage is granted; then kind 28.
     */
    public void setAppInstanceId(String id) {
        app.scheduler.post(() -> {
            if (app.prefs.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                app.prefs.appInstanceIdStore.set(id);
            }
            appInstanceId.set(id);
        }, 0);
        app.scheduler.post(new DispatchRunnable(id, 28, this), 0);
    }

    /** Takes the batches the service has registered; queued on the worker (default kind). */
    public void onBatches(List<BatchInfo> batches) {
        app.scheduler.post(new DispatchRunnable(batches, 29, this), 0);
    }

    public Collection<BatchInfo> pendingBatches() {
        return pending;
    }

    /** Sends the queued batches to the service and records their timestamps. */
    public void scheduleBatchUpload() {
        for (BatchInfo b : pending) {
            app.remoteClient.sent.add(b);
            app.prefs.getTriggerTimestamps().put(b.id, b.timestamp);
        }
        pending.clear();
    }
}
