/*
 * Holds a public activity reference; nothing in this class sets it.
 */
package overlay;

import android.app.Activity;

public class OwnerScreen {

    public Activity activity;
}
