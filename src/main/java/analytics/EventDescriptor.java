/*
 * Holds one app's conditional events keyed by trigger name, so adding an event with the same name
 * replaces it.
 */
package analytics;

import java.util.HashMap;
import java.util.Map;

import app.task.ConditionalEvent;

/** One app's conditional events. */
public class EventDescriptor {
    public final Map<String, ConditionalEvent> events = new HashMap<>();
}
