/*
 * Callback that receives the result object of a task that finished successfully.
 */
package async;

public interface SuccessListener {
    void onSuccess(Object result);
}
