package context;

/** A context with no elements. */
public final class EmptyContext {
    public static final EmptyContext instance = new EmptyContext();
}
