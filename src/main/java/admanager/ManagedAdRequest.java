/*
 * A load request for ManagedAdView; its data passes to LoadRequest unchanged.
 */
package admanager;

import ads.LoadRequest;

public final class ManagedAdRequest extends LoadRequest {
    public ManagedAdRequest(Object data) {
        super(data);
    }
}
