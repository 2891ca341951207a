// Stand-in for the ad SDK's click-signal provider: adds signals to a click URL.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

public interface vt0 {
    Uri a(Uri uri, Context context, WebView webView, Object view) throws ob;
}
