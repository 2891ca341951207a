/*
 * Marker type for loader listeners; it declares no methods at all.
 */
package loader;

public interface Listener {
}
