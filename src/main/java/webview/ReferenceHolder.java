package webview;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

import dispatch.DispatchRunnable;

/** Holds a web view result until it is delivered. */
public class ReferenceHolder {
    public final AtomicReference reference;

    public ReferenceHolder(AtomicReference reference) {
        this.reference = reference;
    }

    /** Hands the result to {@code callback} on the main thread. */
    public void deliver(ResultCallback callback) {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, callback, 22));
    }
}
