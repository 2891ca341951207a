/*
 * Supplies the current time in milliseconds through an interface, so the clock can be replaced.
 */
package time;

public interface TimeSource {
    long currentTimeMillis();
}
