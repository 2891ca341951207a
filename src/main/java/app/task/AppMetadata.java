/*
 * Immutable value of package name, DMA consent string and session id, carried as an
 * AppMetadataRequest payload.
 */
package app.task;

public class AppMetadata {
    public final String packageName;
    public final String dmaConsent;
    public final long sessionId;

    AppMetadata(String packageName, String dmaConsent, long sessionId) {
        this.packageName = packageName;
        this.dmaConsent = dmaConsent;
        this.sessionId = sessionId;
    }
}
