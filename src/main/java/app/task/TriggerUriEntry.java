/*
 * One trigger URI, kept only as its string form.
 */
package app.task;

public class TriggerUriEntry {
    public final String uri;

    public TriggerUriEntry(String uri) {
        this.uri = uri;
    }
}
