// Stand-in for the ad SDK's native ad view: keeps the asset views it is given.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.iq;

public class NativeAdView extends FrameLayout {
    private View icon, action, headline, body, advertiser, rating;
    public MediaView mediaView;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconView(View v) { icon = v; }

    public View getIconView() { return icon; }

    public void setCallToActionView(View v) { action = v; }

    public View getCallToActionView() { return action; }

    public void setHeadlineView(View v) { headline = v; }

    public View getHeadlineView() { return headline; }

    public void setBodyView(View v) { body = v; }

    public View getBodyView() { return body; }

    public void setAdvertiserView(View v) { advertiser = v; }

    public View getAdvertiserView() { return advertiser; }

    public void setStarRatingView(View v) { rating = v; }

    public View getStarRatingView() { return rating; }

    public void setMediaView(MediaView v) { mediaView = v; }

    /**
     * The body is empty, so the ad is not linked to this view, unlike the SDK, which registers it
     * with the view and its asset views.
     */
    public void setNativeAd(iq ad) { }
}
