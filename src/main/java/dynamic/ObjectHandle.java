package dynamic;

/** A handle that wraps an object. */
public interface ObjectHandle {
}
