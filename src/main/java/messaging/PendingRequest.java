package messaging;

import android.os.Bundle;

import java.util.concurrent.CompletableFuture;

import errors.RequestFailedException;

/** A request sent to the messenger service; {@code result} completes with its response. */
public class PendingRequest {
    public final int requestId;
    final int what;
    final Bundle data;
    public final CompletableFuture<Bundle> result = new CompletableFuture<>();

    public PendingRequest(int requestId, int what, Bundle data) {
        this.requestId = requestId;
        this.what = what;
        this.data = data;
    }

    public void fail(RequestFailedException e) {
        result.completeExceptionally(e);
    }
}
