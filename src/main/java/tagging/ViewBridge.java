package tagging;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.nd0;
import com.google.android.gms.internal.ads.p51;
import dispatch.DispatchRunnable;

import java.util.function.Consumer;

/** Hands the first ad it receives to its listener on the main thread. */
public final class ViewBridge {
    public final Consumer<p51> listener;

    public ViewBridge(Consumer<p51> listener) {
        this.listener = listener;
    }

    public void onAds(nd0... ads) {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, ads, 13));
    }
}
