// Stand-in for Play services' binder result receiver: takes one Bundle.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface o0_2 {
    void D2(Bundle result) throws RemoteException;
}
