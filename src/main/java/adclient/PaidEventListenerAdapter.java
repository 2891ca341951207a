package adclient;

import callbacks.EventCallback;

/** Registered on an ad; passes each paid value to its callback. */
public final class PaidEventListenerAdapter {
    private final EventCallback callback;

    public PaidEventListenerAdapter(EventCallback callback) {
        this.callback = callback;
    }

    public void onPaidEvent(Object value) {
        callback.onEvent(value);
    }
}
