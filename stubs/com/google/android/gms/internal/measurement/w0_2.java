// Stand-in for the SDK's measurement init params: config version, consent bundle and origin.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class w0_2 {
    public long y;
    public Bundle E;
    public String C;
}
