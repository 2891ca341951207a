/*
 * Turns a finished task into a new value and may throw; ContinuationRunner runs it.
 */
package async;

public interface Continuation {
    Object then(TaskResult task) throws Exception;
}
