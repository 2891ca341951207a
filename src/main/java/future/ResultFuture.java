/*
 * CompletableFuture that is completed either directly by set or by setFuture, which copies another
 * ResultFuture's value or error.
 */
package future;

import java.util.concurrent.CompletableFuture;

/** A settable future that can also follow another one. */
public class ResultFuture extends CompletableFuture<Object> {

    public void set(Object value) {
        complete(value);
    }

    public void setFuture(ResultFuture other) {
        // If this future has already finished, the copied outcome is ignored.
        other.whenComplete((value, error) -> {
            if (error != null) {
                completeExceptionally(error);
            } else {
                complete(value);
            }
        });
    }
}
