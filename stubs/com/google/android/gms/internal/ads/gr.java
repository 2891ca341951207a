// Stand-in for the ad SDK's error reporter: records the last error under its label.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class gr {
    private static final gr INSTANCE = new gr();
    public String label;
    public Throwable error;

    public static gr a(Context context) {
        return INSTANCE;
    }

    public void f(String label, Throwable error) {
        this.label = label;
        this.error = error;
    }
}
