// Stand-in for the ad SDK's flag key.
package com.google.android.gms.internal.ads;

public class kh {
}
