// Stand-in for the ad SDK's thread check: true off the main thread, where TaskQueue's main-looper handler must take the work.
package com.google.android.gms.internal.ads;

import android.os.Looper;

public class k60 {
    public static boolean j() {
        return Looper.myLooper() != Looper.getMainLooper();
    }
}
