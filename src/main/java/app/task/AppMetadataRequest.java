/*
 * A service request of the given kind carrying an AppMetadata as payload.
 */
package app.task;

public class AppMetadataRequest extends ServiceRequest {
    AppMetadataRequest(ServiceClient client, AppMetadata metadata, int kind) {
        super(client, kind);
        payload = metadata;
    }
}
