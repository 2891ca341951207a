// Stand-in for the services' resolution activity: an empty activity that the resolution intent starts.
package com.google.android.gms.common.api;

import android.app.Activity;

public class GoogleApiActivity extends Activity {
}
