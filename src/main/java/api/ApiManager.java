package api;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/** Keeps each API client's result by key; posts connection work to the main looper. */
public class ApiManager {
    public final Map<Object, ApiResult> clients = new HashMap<>();
    final Handler handler = new Handler(Looper.getMainLooper());
}
