package async;

import java.util.concurrent.Executor;

/** The result of an asynchronous operation; listeners run on their executors once it completes. */
public interface TaskResult {
    /** Throws TaskExecutionException if failed, CancellationException if cancelled, IllegalStateException if not complete. */
    Object getResult();

    /** The failure, or null unless the task failed. */
    Exception getException();

    /** Returns the listener's record, whose remove() drops it. */
    ListenerRecord addOnCompleteListener(Executor executor, CompletionListener listener);

    ListenerRecord addFailureListener(Executor executor, FailureListener listener);

    ListenerRecord addSuccessListener(Executor executor, SuccessListener listener);

    /** A task completed with the continuation's result once this one completes. */
    TaskResult continueWith(Executor executor, Continuation continuation);

    /** A task following the task the continuation returns once this one completes. */
    TaskResult continueWithTask(Executor executor, Continuation continuation);

    /** A task following the task the continuation returns for this one's result; failure and cancellation pass through. */
    TaskResult onSuccessTask(Executor executor, SuccessContinuation continuation);
}
