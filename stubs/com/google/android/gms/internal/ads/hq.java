// Stand-in for the ad SDK's native ad image: keeps its drawable.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

public class hq {
    public final Drawable b;

    public hq(Drawable b) {
        this.b = b;
    }
}
