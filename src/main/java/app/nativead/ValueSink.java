package app.nativead;

/** Keeps the last value handed to it. */
public final class ValueSink {
    public static Object last;

    public static void accept(Object value) {
        last = value;
    }
}
