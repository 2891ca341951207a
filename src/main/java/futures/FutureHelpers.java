package futures;

import callbacks.ResultCallback;
import listenable.InspectableFuture;

import app.task.TaskRunner;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class FutureHelpers {
    /** When the future is done, the callback gets its outcome on the executor (TaskRunner kind 17). */
    public static void addCallback(InspectableFuture future, ResultCallback callback, Executor executor) {
        future.addListener(new TaskRunner(callback, 17, future), executor);
    }

    /** The value of a done future, waiting through interrupts. */
    public static Object getDone(Future future) throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
