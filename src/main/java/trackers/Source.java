package trackers;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import dispatch.DispatchRunnable;
import tracking.StateCallback;

/** A value whose callbacks are told, on the main looper, each time it changes. */
public class Source {

    public Object value;
    public final List<StateCallback> callbacks = new ArrayList<>();

    public void setValue(Object value) {
        this.value = value;
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 6, new ArrayList<>(callbacks)));
    }
}
