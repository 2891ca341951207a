package util;

/** The shared checks plus a state check. */
public class Checks extends checks.Checks {

    /** Throws an IllegalStateException with {@code message} when {@code ok} is false. */
    public static void checkState(String message, boolean ok) {
        if (!ok) {
            throw new IllegalStateException(message);
        }
    }
}
