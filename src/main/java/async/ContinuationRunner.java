package async;

import app.task.TaskRunner;

import java.util.concurrent.Executor;

/**
 * Runs a continuation (TaskRunner kind 10, or 11 to follow the task it returns) once the
 * antecedent completes; as a listener of that returned task it completes resultTask.
 */
public final class ContinuationRunner implements CompletionListener, SuccessListener, FailureListener, CancellationListener {
    public final SettableTask resultTask = new SettableTask();
    public final Continuation continuation;
    private final Executor executor;
    private final int kind;

    ContinuationRunner(Executor executor, Continuation continuation, int kind) {
        this.executor = executor;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public void onComplete(TaskResult antecedent) {
        executor.execute(new TaskRunner(this, kind, antecedent));
    }

    @Override
    public void onSuccess(Object result) {
        resultTask.setResult(result);
    }

    @Override
    public void onFailure(Exception exception) {
        resultTask.setException(exception);
    }

    @Override
    public void onCanceled() {
        resultTask.setCanceled();
    }
}
