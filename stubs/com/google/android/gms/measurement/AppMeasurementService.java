// Stand-in for the measurement SDK's upload service: declared in the manifest so that measurement may upload; it binds to nothing.
package com.google.android.gms.measurement;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AppMeasurementService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
