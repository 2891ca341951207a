// Stand-in for the ad SDK's media view: keeps the media content it is given.
package com.google.android.gms.ads.nativead;

import adclient.MediaContentHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaContentHolder content;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(MediaContentHolder content) {
        this.content = content;
    }
}
