/*
 * An ad view that loads managed requests by posting a dispatch task of kind 9 to the main-thread
 * handler inherited from AdViewBase.
 */
package admanager;

import android.content.Context;

import ads.AdViewBase;
import dispatch.DispatchRunnable;

/** An ad view for managed requests. */
public final class ManagedAdView extends AdViewBase {
    public ManagedAdView(Context context, Loader loader) {
        super(context, loader);
    }

    public void loadAd(ManagedAdRequest request) {
        handler.post(new DispatchRunnable(this, request, 9));
    }
}
