/*
 * Calls the client makes on the bound measurement service; each may throw RemoteException, which
 * ServiceRequest catches and logs.
 */
package app.task;

import android.os.RemoteException;

/** The remote measurement service's interface. */
public interface MeasurementService {
    void setCurrentScreen(long screenId, String name, String className, String packageName) throws RemoteException;

    void setDmaConsent(String settings) throws RemoteException;

    void setAppMetadata(AppMetadata metadata) throws RemoteException;
}
