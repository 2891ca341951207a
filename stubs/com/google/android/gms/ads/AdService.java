// Stand-in for the ad server's load service: keeps the last request it was sent.
package com.google.android.gms.ads;

import android.os.RemoteException;

public class AdService {
    public Object request;

    public void loadAd(Object request) throws RemoteException {
        this.request = request;
    }
}
