// Stand-in for the services' resolution activity: keeps the intent it is started with.
package com.google.android.gms.common.api;

import android.app.Activity;

public class GoogleApiActivity extends Activity {
    public static int z;
}
