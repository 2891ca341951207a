package adplugin;

import android.content.Context;

import adlisteners.NativeAdLoadedListener;
import adstyle.TemplateStyleOptions;
import app.nativead.NativeAdBinder;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.function.Consumer;

/** One native ad slot: what to build for it, and the view built once its ad has loaded. */
public final class NativeAdInstance {
    public final int adId;
    public final Context context;
    public final AdEventManager manager;
    public final Object adFactory;
    public final TemplateStyleOptions templateStyle;
    public TemplateView templateView;
    public NativeAdView nativeAdView;

    public NativeAdInstance(int adId, Context context, AdEventManager manager, Object adFactory,
            TemplateStyleOptions templateStyle) {
        this.adId = adId;
        this.context = context;
        this.manager = manager;
        this.adFactory = adFactory;
        this.templateStyle = templateStyle;
    }

    /** Hands the SDK's loader a listener that builds this slot's view when the ad arrives. */
    public void load(Consumer<NativeAdLoadedListener> loader) {
        loader.accept(new NativeAdBinder(this));
    }
}
