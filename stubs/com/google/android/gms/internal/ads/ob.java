// Stand-in for the ad SDK's click-signal failure.
package com.google.android.gms.internal.ads;

public class ob extends Exception {
}
