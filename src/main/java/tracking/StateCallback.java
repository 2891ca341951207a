package tracking;

import java.util.function.BiConsumer;

/** Passes a source's latest value, under this callback's key, to a listener. */
public class StateCallback {

    public final Object key;
    public Object result;
    private final BiConsumer<Object, Object> listener;

    public StateCallback(Object key, BiConsumer<Object, Object> listener) {
        this.key = key;
        this.listener = listener;
    }

    public void deliver(Object key, Object value) {
        listener.accept(key, value);
    }
}
