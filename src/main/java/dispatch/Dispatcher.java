package dispatch;

import java.util.concurrent.Executor;

/** Runs blocks on an executor's threads; LimitedDispatcher's delegate. */
public class Dispatcher {
    private final Executor executor;

    public Dispatcher(Executor executor) {
        this.executor = executor;
    }

    /** Always true: a block runs on the executor, never inline on the caller's thread. */
    public boolean isDispatchNeeded() {
        return true;
    }

    public void dispatch(Object context, Runnable block) {
        executor.execute(block);
    }
}
