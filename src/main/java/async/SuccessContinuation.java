package async;

public interface SuccessContinuation {
    /** Returns the task to follow; it must be a SettableTask. */
    TaskResult apply(Object result) throws Exception;
}
