package webview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import dispatch.DispatchRunnable;

/** A web view that runs scripts on the main thread. */
public class ScriptWebView extends WebView {
    public ScriptWebView(Context context) {
        super(context);
    }

    public void evaluate(String js) {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, js, 23));
    }
}
