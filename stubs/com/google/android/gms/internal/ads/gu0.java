// Stand-in for the ad SDK's ad wrapper factory.
package com.google.android.gms.internal.ads;

public class gu0 {
    public static p51 f2(nd0 ad) {
        return new p51(ad);
    }
}
