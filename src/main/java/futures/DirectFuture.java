/*
 * Public entry to BaseFuture completion: set stores a value and setException stores a
 * FailedResult; both return false once the future is done.
 */
package futures;

public class DirectFuture extends BaseFuture {
    public boolean set(Object result) {
        return complete(result);
    }

    public boolean setException(Throwable failure) {
        return complete(new FailedResult(failure));
    }
}
