// Stand-in for the measurement SDK's broadcast receiver: declared in the manifest so that measurement may upload; it takes no broadcasts.
package com.google.android.gms.measurement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AppMeasurementReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
