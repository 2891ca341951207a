/*
 * Script interface of an ad web view. Calls to a JavascriptInterface method arrive off the main
 * thread, so recordClick posts a dispatch task carrying this handler and the url to the main
 * looper. The handler keeps the signal providers and the bridge that receives the final url.
 */
package tagging;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.vt0;
import dispatch.DispatchRunnable;

/** Script interface of an ad page: records clicks, with click signals where they are on. */
public final class ClickHandler {
    /** Receives the final click URL. */
    public interface Bridge {
        /**
         * Receives the click url after signals or the fallback have been applied.
         */
        void evaluate(String url, Object callback);
    }

    public final WebView webView;
    public final Context context;
    public final vt0 signals;
    public final vt0 fallbackProvider;
    public final Bridge bridge;

    public ClickHandler(WebView webView, Context context, vt0 signals, vt0 fallbackProvider, Bridge bridge) {
        this.webView = webView;
        this.context = context;
        this.signals = signals;
        this.fallbackProvider = fallbackProvider;
        this.bridge = bridge;
    }

    @JavascriptInterface
    public void recordClick(String url) {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, url, 12));
    }
}
