// Stand-in for the SDK's flag-loading hook: there are no remote flags to load.
package com.google.android.gms.internal.measurement;

public class l9_2 {
    public static void b() {
    }
}
