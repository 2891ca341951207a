package handlers;

public final class CoroutineErrors {
    /** Reports an error no caller can take to the thread's uncaught-exception handler; never throws. */
    public static void handleException(Object context, Throwable error) {
        Thread thread = Thread.currentThread();
        try {
            thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
        } catch (Throwable ignored) {
        }
    }
}
