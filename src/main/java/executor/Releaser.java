/*
 * Executor that counts submitted tasks in running. It increments the count before it hands each
 * task to base, wrapped in a DispatchRunnable that carries this releaser.
 */
package executor;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import dispatch.DispatchRunnable;

/** An executor that counts its tasks until each one ends. */
public class Releaser implements Executor {

    public final AtomicInteger running = new AtomicInteger();
    private final Executor base;

    public Releaser(Executor base) {
        this.base = base;
    }

    @Override
    public void execute(Runnable command) {
        running.incrementAndGet();
        base.execute(new DispatchRunnable(command, 7, this));
    }

    /**
     * The count returns to zero only after release has been called once for each executed task.
     */
    public void release() {
        running.decrementAndGet();
    }
}
