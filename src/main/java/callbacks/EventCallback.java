package callbacks;

import adplugin.AdEventManager;
import adplugin.NativeAdInstance;

/** Ad callback picked by kind: 15 reports an ad's paid value to its manager. */
public final class EventCallback {
    private final AdEventManager manager;
    private final int kind;
    private final NativeAdInstance adInstance;

    public EventCallback(AdEventManager manager, int kind, NativeAdInstance adInstance) {
        this.manager = manager;
        this.kind = kind;
        this.adInstance = adInstance;
    }

    public void onEvent(Object value) {
        if (kind == 15) {
            manager.onPaidEvent(adInstance, value);
        }
    }
}
