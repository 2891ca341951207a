/*
 * Told when a task is canceled; ListenerRecord kind 0 calls it.
 */
package async;

public interface CancellationListener {
    void onCanceled();
}
