/*
 * Collects render steps in a list and, on each add, posts a dispatch task naming this queue to the
 * main looper.
 */
package render;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import dispatch.DispatchRunnable;

/** Render steps run in order on the main looper. */
public class RenderQueue {

    public final List<Runnable> items = new ArrayList<>();

    public void add(Runnable item) {
        items.add(item);
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(null, 1, this));
    }

    /**
     * Runs items in insertion order until the list is empty, so items added during the drain also
     * run.
     */
    public void drain() {
        while (!items.isEmpty()) items.remove(0).run();
    }
}
