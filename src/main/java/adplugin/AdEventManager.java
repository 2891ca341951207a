/*
 * Builds a new map for each ad event, holding the ad id, the event name and one entry specific to
 * that event. It then hands the map to the forwarder, which posts it to the host channel on the
 * main thread.
 */
package adplugin;

import adinfo.AdResponseInfo;
import ads.AdEventForwarder;

import java.util.HashMap;
import java.util.Map;

/** Turns ad events into maps (ad id, event name, what the event carries) for the host. */
public final class AdEventManager {
    private final AdEventForwarder forwarder;

    public AdEventManager(AdEventForwarder forwarder) {
        this.forwarder = forwarder;
    }

    public void onAdLoaded(int adId, AdResponseInfo info) {
        send(adId, "onAdLoaded", "responseInfo", info);
    }

    public void onPaidEvent(NativeAdInstance ad, Object value) {
        send(ad.adId, "onPaidEvent", "value", value);
    }

    private void send(int adId, String eventName, String key, Object value) {
        Map<String, Object> event = new HashMap<>();
        event.put("adId", adId);
        event.put("eventName", eventName);
        // The payload key depends on the event: responseInfo for loads and value for paid events.
        event.put(key, value);
        forwarder.send(event);
    }
}
