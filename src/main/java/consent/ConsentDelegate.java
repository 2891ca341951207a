package consent;

import analytics.Component;
import analytics.ConsentType;
import analytics.FeatureFlags;
import analytics.MeasurementRuntime;

/** Decides whether stored trigger state must be dropped. */
public class ConsentDelegate extends Component {
    public ConsentDelegate(MeasurementRuntime app) {
        super(app);
    }

    public boolean isEnabled() {
        return app.settings.isEnabled(null, FeatureFlags.TRIGGER_URIS);
    }

    /** Trigger state is not kept once ad storage is denied. */
    public boolean needsReset() {
        return !app.prefs.getConsent().isGranted(ConsentType.AD_STORAGE);
    }
}
