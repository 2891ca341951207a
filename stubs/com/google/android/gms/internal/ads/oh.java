// Stand-in for the ad SDK's flag table.
package com.google.android.gms.internal.ads;

public class oh {
    public static final kh ua = new kh();
}
