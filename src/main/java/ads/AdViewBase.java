/*
 * A frame-layout ad view that posts each load, as a dispatch task of kind 15, to a handler on the
 * main looper, so loadAd may be called from any thread.
 */
package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import dispatch.DispatchRunnable;

/** A banner-style ad view whose loads run on the main thread. */
public class AdViewBase extends FrameLayout {
    public interface Loader {
        void load(Object data);
    }

    public final Loader loader;
    /**
     * Protected so subclasses post their own loads through the same main-thread handler.
     */
    protected final Handler handler = new Handler(Looper.getMainLooper());

    public AdViewBase(Context context, Loader loader) {
        super(context);
        this.loader = loader;
    }

    public void loadAd(LoadRequest request) {
        handler.post(new DispatchRunnable(this, request, 15));
    }
}
