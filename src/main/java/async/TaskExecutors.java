package async;

import app.task.TaskRunner;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final ImmediateExecutor immediate = new ImmediateExecutor();

    /** Runs the callable on the executor; the returned task gets its result or exception. */
    public static TaskResult call(Executor executor, Callable callable) {
        SettableTask task = new SettableTask();
        executor.execute(new TaskRunner(callable, 16, task));
        return task;
    }
}
