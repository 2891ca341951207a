package appset;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import dispatch.DispatchRunnable;
import tasks.AppSetIdCallback;

/** Keeps this app's app set id in local storage. */
public class AppSetIdHelper {
    public final Context context;
    private final Executor executor = Executors.newSingleThreadExecutor();

    public AppSetIdHelper(Context context) {
        this.context = context;
    }

    /** Gets the id off the calling thread, since storing it writes synchronously. */
    public void getAppSetIdInfo(AppSetIdCallback callback) {
        executor.execute(new DispatchRunnable(this, callback, 21));
    }

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
    }

    /** Marks the stored id as used now. */
    public static void refresh(Context context) throws AppSetIdException {
        if (!prefs(context).edit().putLong("app_set_id_last_used_time", System.currentTimeMillis()).commit()) {
            throw new AppSetIdException("Failed to store the app set ID last used time.");
        }
    }
}
