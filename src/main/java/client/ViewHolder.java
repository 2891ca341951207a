package client;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import dispatch.DispatchRunnable;
import dynamic.ObjectHandle;

/** Adds wrapped views to its container on the main thread. */
public final class ViewHolder {
    public final ViewGroup container;

    public ViewHolder(ViewGroup container) {
        this.container = container;
    }

    public void addView(ObjectHandle view) {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, view, 10));
    }
}
