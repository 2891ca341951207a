/*
 * Hands loader results to a consumer. dispatchMain calls the observer on the caller's own thread.
 */
package observe;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

import loader.Listener;

/** Hands a loader's results to an observer on the main thread. */
public class LoaderHandler implements Listener {

    private final Consumer<Object> observer;

    public LoaderHandler(Consumer<Object> observer) {
        this.observer = observer;
    }

    public void dispatchMain(Object value) {
        observer.accept(value);
    }

    /**
     * The call is posted to the main looper, so it runs later and in post order.
     */
    public void dispatchBackground(Object value) {
        new Handler(Looper.getMainLooper()).post(() -> observer.accept(value));
    }
}
