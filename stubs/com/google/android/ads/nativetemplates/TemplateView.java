// Stand-in for the native template view: applies the styles it is given and shows the ad's texts.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.asaar.plus.R;
import com.google.android.gms.internal.ads.iq;

import templates.TemplateStyles;

public class TemplateView extends FrameLayout {
    private TemplateStyles styles;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(TemplateStyles styles) {
        this.styles = styles;
    }

    /**
     * Applies styles here, and to texts only. The library styles in setStyles, also fills icon,
     * rating and media, and registers the ad with its NativeAdView.
     */
    public void setNativeAd(iq ad) {
        TemplateStyles s = styles;
        if (s.mainBackgroundColor != null) setBackground(s.mainBackgroundColor);
        show(R.id.native_ad_headline, ad.d(), s.firstBackgroundColor, s.firstTextColor, s.firstTypeface, s.firstTextSize);
        show(R.id.native_ad_body, ad.b(), s.secondBackgroundColor, s.secondTextColor, s.secondTypeface, s.secondTextSize);
        show(R.id.native_ad_advertiser, ad.a(), s.thirdBackgroundColor, s.thirdTextColor, s.thirdTypeface, s.thirdTextSize);
        show(R.id.native_ad_button, ad.c(), s.fourthBackgroundColor, s.fourthTextColor, s.fourthTypeface, s.fourthTextSize);
    }

    private void show(int id, String text, ColorDrawable background, Integer color, Typeface typeface, Float size) {
        TextView view = findViewById(id);
        view.setText(text);
        if (background != null) view.setBackground(background);
        if (color != null) view.setTextColor(color);
        if (typeface != null) view.setTypeface(typeface);
        if (size != null) view.setTextSize(size);
    }
}
