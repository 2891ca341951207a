package tasks;

import java.util.concurrent.CompletableFuture;

import appsetinfo.AppSetIdInfo;

/** Completes with the app set id, or with the error that kept it from being stored. */
public class AppSetIdCallback extends CompletableFuture<AppSetIdInfo> {
    public void onError(Exception e) {
        completeExceptionally(e);
    }

    public void onSuccess(AppSetIdInfo info) {
        complete(info);
    }
}
