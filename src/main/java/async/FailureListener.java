/*
 * Receives the exception of a failed task; ListenerRecord kind 13 posts it.
 */
package async;

public interface FailureListener {
    void onFailure(Exception exception);
}
