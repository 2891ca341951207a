/*
 * Receives the finished task; SettableTask queues these and calls each once.
 */
package async;

public interface CompletionListener {
    void onComplete(TaskResult task);
}
