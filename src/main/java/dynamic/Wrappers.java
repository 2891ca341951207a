package dynamic;

/** Wraps an object in a handle and unwraps it again. */
public final class Wrappers implements ObjectHandle {
    private final Object wrapped;

    public Wrappers(Object wrapped) {
        this.wrapped = wrapped;
    }

    public static Object unwrap(ObjectHandle handle) {
        return ((Wrappers) handle).wrapped;
    }
}
