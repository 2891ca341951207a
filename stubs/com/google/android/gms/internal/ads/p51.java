// Stand-in for the ad SDK's wrapped ad: keeps the ad it wraps.
package com.google.android.gms.internal.ads;

public class p51 {
    public final nd0 ad;

    public p51(nd0 ad) {
        this.ad = ad;
    }
}
