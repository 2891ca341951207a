package dispatch;

/** Runs blocks on threads of its own; LimitedDispatcher's delegate. */
public interface Dispatcher {
    /** Whether a block should be dispatched rather than run on the current thread. */
    boolean isDispatchNeeded();

    void dispatch(Object context, Runnable block);
}
