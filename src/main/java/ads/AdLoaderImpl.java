/*
 * Holds the context and ad service that a load needs. It queues each load on the executor as a
 * dispatch task of kind 14 that carries the request params, so the load runs wherever the executor
 * runs it.
 */
package ads;

import android.content.Context;

import client.AdRequestParams;
import com.google.android.gms.ads.AdService;
import dispatch.DispatchRunnable;

import java.util.concurrent.Executor;

/** Sends ad requests to the ad service on an executor. */
public final class AdLoaderImpl {
    public final Context context;
    public final AdService service;
    private final Executor executor;

    public AdLoaderImpl(Context context, AdService service, Executor executor) {
        this.context = context;
        this.service = service;
        this.executor = executor;
    }

    public void loadAd(AdRequestParams params) {
        executor.execute(new DispatchRunnable(this, params, 14));
    }
}
