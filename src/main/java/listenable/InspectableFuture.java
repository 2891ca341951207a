package listenable;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A future that runs listeners when done. */
public interface InspectableFuture extends Future {
    void addListener(Runnable listener, Executor executor);
}
