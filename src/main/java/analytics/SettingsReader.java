package analytics;

import android.content.pm.PackageManager;
import android.os.Bundle;

/** Settings from the manifest meta-data, feature flags and the debug-app property. */
public class SettingsReader extends Component {
    final Bundle meta;
    public String debugApp;

    SettingsReader(MeasurementRuntime app) {
        super(app);
        Bundle b = null;
        try {
            b = app.context.getPackageManager()
                    .getApplicationInfo(app.context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // no meta-data
        }
        meta = b != null ? b : new Bundle();
    }

    /** Reads the debug.firebase.analytics.app property. */
    @Override
    public void init() {
        try {
            debugApp = (String) Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class).invoke(null, "debug.firebase.analytics.app");
        } catch (ReflectiveOperationException e) {
            debugApp = null;
        }
    }

    public boolean isEnabled(String appId, FeatureFlag<?> flag) {
        return Boolean.TRUE.equals(flag.get(null));
    }

    /** A manifest consent default; the second argument is not used. */
    public ConsentStatus getConsentStatus(String key, boolean dma) {
        Boolean b = getBoolean(key);
        return b == null ? ConsentStatus.UNINITIALIZED : b ? ConsentStatus.GRANTED : ConsentStatus.DENIED;
    }

    public Boolean getBoolean(String key) {
        return meta.containsKey(key) ? meta.getBoolean(key) : null;
    }

    /** Runs inside Play services itself rather than in a client app. */
    public boolean isServiceSide() {
        return "com.google.android.gms".equals(app.context.getPackageName());
    }

    /** The manifest decides collection, so none is deferred. */
    public boolean hasCollectionDeferralSetting() {
        return getBoolean("firebase_analytics_collection_enabled") != null;
    }
}
