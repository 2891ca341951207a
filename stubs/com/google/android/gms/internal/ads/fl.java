// Stand-in for the ad SDK's native ad delegate: keeps the paid listener and the response details.
package com.google.android.gms.internal.ads;

import adclient.PaidEventListenerAdapter;
import adclient.ResponseDetails;
import android.os.RemoteException;

public class fl {
    public PaidEventListenerAdapter listener;
    private final ResponseDetails details;

    public fl(ResponseDetails details) {
        this.details = details;
    }

    public void u3(PaidEventListenerAdapter listener) throws RemoteException {
        this.listener = listener;
    }

    public ResponseDetails j() throws RemoteException {
        return details;
    }
}
