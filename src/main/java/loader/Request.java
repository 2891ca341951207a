package loader;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Supplier;

import dispatch.DispatchRunnable;

/** One load: runs its work, then hands the result to its tracker on the main looper. */
public class Request implements Runnable {

    public final AtomicBoolean cancelled = new AtomicBoolean();
    public final Tracker owner;
    public int state;
    private final Supplier<?> work;

    public Request(Tracker owner, Supplier<?> work) {
        this.owner = owner;
        this.work = work;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 2, work.get()));
    }
}
