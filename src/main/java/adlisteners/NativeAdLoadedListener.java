package adlisteners;

import com.google.android.gms.internal.ads.iq;

/** Called by the ad SDK when a native ad has loaded. */
public interface NativeAdLoadedListener {
    void onNativeAdLoaded(iq nativeAd);
}
