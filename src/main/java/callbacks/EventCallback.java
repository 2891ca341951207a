package callbacks;

import adplugin.AdEventManager;
import adplugin.NativeAdInstance;

/** Ad callback picked by kind: 15 reports an ad's paid value to its manager. */
public final class EventCallback {
    public final AdEventManager manager;
    public final int kind;
    public final NativeAdInstance adInstance;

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
