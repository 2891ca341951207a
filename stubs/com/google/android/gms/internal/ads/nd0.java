// Stand-in for an ad the ad SDK hands to a view bridge.
package com.google.android.gms.internal.ads;

public class nd0 {
}
