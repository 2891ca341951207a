/*
 * Wraps an activity so a resolution intent is started from it, with the result returned to that
 * activity under requestCode.
 */
package api;

import android.app.Activity;
import android.content.Intent;

/** Hosts resolution work in an activity. */
public class ActivityHost {
    final Activity activity;

    public ActivityHost(Activity activity) {
        this.activity = activity;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
