package ads;

import android.os.Handler;
import android.os.Looper;

import app.task.TaskRunner;

import java.util.Map;

/** Sends ad event maps to the host's channel on the main thread. */
public final class AdEventForwarder {
    /** The channel the host app hands in. */
    public interface Channel {
        void handle(String method, Object arguments, Object reply);
    }

    public final Channel listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AdEventForwarder(Channel listener) {
        this.listener = listener;
    }

    public void send(Map<String, Object> event) {
        handler.post(new TaskRunner(this, 18, event));
    }
}
