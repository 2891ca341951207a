// Stand-in for the measurement service's string-result callback.
package com.google.android.gms.internal.measurement;

public interface r0_2 {
    void a(String result);
}
