/*
 * Sends one request to the bound service on the client's worker. Kind 1 reads the stored DMA
 * consent string from preferences at run time, and any other kind sends payload as AppMetadata.
 */
package app.task;

import android.os.RemoteException;

/** A call on the bound service: kind 1 sends the stored DMA consent, kind 4 the app metadata. */
public class ServiceRequest implements Runnable {
    final ServiceClient client;
    final int kind;
    Object payload;

    ServiceRequest(ServiceClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
        MeasurementHost host = (MeasurementHost) client.host;
        MeasurementService service = client.service;
        try {
            // A missing service becomes a RemoteException, so it takes the same logging path as a
            // failed call and onServiceUsed is skipped.
            if (service == null) {
                throw new RemoteException("Service not bound");
            }
            if (kind == 1) {
                service.setDmaConsent(host.persistedState.getPreferences().getString("dma_consent_settings", null));
            } else {
                service.setAppMetadata((AppMetadata) payload);
            }
            client.onServiceUsed();
        } catch (RemoteException e) {
            host.logger.error.logWithArgs(kind, e, "Failed to send request to service, kind");
        }
    }
}
