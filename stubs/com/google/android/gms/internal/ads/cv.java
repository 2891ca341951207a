// Stand-in for the ad SDK's logging helper: writes to android.util.Log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class cv {
    public static void e(String msg, Throwable t) {
        Log.e("Ads", msg, t);
    }

    public static void c(String msg, Throwable t) {
        Log.w("Ads", msg, t);
    }
}
