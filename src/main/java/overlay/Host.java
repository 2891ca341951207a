/*
 * Posts window background changes to the main looper; the owner field links the host to an
 * OwnerScreen.
 */
package overlay;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import dispatch.DispatchRunnable;

public class Host {

    public OwnerScreen owner;

    public void setWindowBackground(Drawable drawable) {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(drawable, 11, this));
    }
}
