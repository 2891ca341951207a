package api;

import java.util.concurrent.atomic.AtomicReference;

/** Holds what waits to be rendered: a result, or a pending render step that flush runs. */
public class Renderer {

    public final AtomicReference reference;

    public Renderer(AtomicReference reference) {
        this.reference = reference;
    }

    public void flush() {
        Object pending = reference.getAndSet(null);
        if (pending instanceof Runnable) {
            ((Runnable) pending).run();
        }
    }
}
