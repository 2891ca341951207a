/*
 * An interface with no methods or constants, so implementing it adds no behavior.
 */
package cleanup;

public interface Disposer {
}
