/*
 * Robolectric tests of the native ad flow. Each load builds a NativeAdInstance with ad id 7, feeds
 * it an ad through the loader callback and drains the main looper, then checks the views or the
 * events the shared manager recorded. Other tests cover ad view load errors, ad loader requests,
 * view wrapping, click signals and the view bridge.
 */
package tests;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.content.Context;
import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.os.RemoteException;
import android.view.View;
import android.widget.*;

import adclient.*;
import adfactory.NativeAdFactory;
import adinfo.AdResponseInfo;
import admanager.*;
import adplugin.*;
import ads.*;
import adstyle.*;
import app.nativead.NativeAdBinder;
import client.*;
import com.asaar.plus.R;
import com.google.android.gms.ads.AdService;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.*;
import diagnostics.Diagnostics;
import dynamic.Wrappers;
import tagging.*;

import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final List<Map<?, ?>> events = new ArrayList<>();
    /**
     * Every forwarded call must be onAdEvent; its argument map is kept in arrival order so that
     * tests can read events by index.
     */
    private final AdEventManager manager = new AdEventManager(new AdEventForwarder((m, args, r) -> {
        assertEquals("onAdEvent", m);
        events.add((Map<?, ?>) args);
    }));

    /**
     * Idles the main looper after loading, so that posted work has finished before the caller
     * inspects the instance.
     */
    private NativeAdInstance load(iq ad, int kind, TemplateStyleOptions style) {
        var inst = new NativeAdInstance(7, ctx, manager, new NativeAdFactory(ctx, kind), style);
        inst.load(l -> l.onNativeAdLoaded(ad));
        idleMainLooper();
        return inst;
    }

    /**
     * The ad has only a headline plus the given delegate and media; the other text assets and the
     * rating are null.
     */
    private static iq ad(fl f, MediaContentHolder media) {
        return new iq(f, null, "H", null, null, null, null, media);
    }

    /**
     * A view that is not a TextView fails the test with a ClassCastException.
     */
    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void templateAdGetsSetStyles() {
        // Only the first text slot is styled, and the headline view is expected to show red, bold
        // text at size 20.
        var style = new TemplateStyleOptions();
        style.firstTextStyle = new TextStyleOptions(null, new ColorDrawable(Color.RED), FontStyle.BOLD, 20f);
        var inst = load(new iq(new fl(null), null, "Hd", "Bd", "Go", "Ac", null, null), 0, style);
        TextView head = inst.templateView.findViewById(R.id.native_ad_headline);
        assertEquals("Hd", text(head));
        assertEquals(Color.RED, head.getCurrentTextColor());
        assertEquals(Typeface.BOLD, head.getTypeface().getStyle());
        assertEquals(20f, head.getTextSize(), 0.01f);
        assertEquals("Bd", text(inst.templateView.findViewById(R.id.native_ad_body)));
        // A styled template load leaves the layout-based ad view unset.
        assertNull(inst.nativeAdView);
    }

    @Test
    public void layoutAdFillsOrHidesAssets() {
        // Even though this media's supplier throws RemoteException, the media is still expected on
        // the media view.
        var media = new MediaContentHolder(() -> { throw new RemoteException(); });
        var v = load(new iq(new fl(null), null, "Head", null, "Go", null, 4.5, media), 0, null).nativeAdView;
        // Missing assets are hidden in two ways: the icon and advertiser views become GONE, while
        // the body view becomes INVISIBLE.
        assertEquals(View.GONE, v.getIconView().getVisibility());
        assertSame(media, v.mediaView.content);
        assertEquals("Go", text(v.getCallToActionView()));
        assertEquals("Head", text(v.getHeadlineView()));
        assertEquals(View.INVISIBLE, v.getBodyView().getVisibility());
        assertEquals(View.GONE, v.getAdvertiserView().getVisibility());
        assertEquals(4.5f, ((RatingBar) v.getStarRatingView()).getRating(), 0.01f);

        var icon = new hq(new ColorDrawable(Color.BLUE));
        // Kind 1 uses a layout without a media view, and there a missing call to action or rating
        // is made INVISIBLE.
        v = load(new iq(new fl(null), icon, "H", "B", null, "A", null, null), 1, null).nativeAdView;
        assertSame(icon.b, ((ImageView) v.getIconView()).getDrawable());
        assertNull(v.findViewById(R.id.native_ad_media));
        assertEquals(View.INVISIBLE, v.getCallToActionView().getVisibility());
        assertEquals(View.INVISIBLE, v.getStarRatingView().getVisibility());
        assertEquals("A", text(v.getAdvertiserView()));

        // A media holder whose supplier returns true gives a GONE media view and leaves mediaView
        // null.
        v = load(ad(new fl(null), new MediaContentHolder(() -> true)), 0, null).nativeAdView;
        assertEquals(View.GONE, v.findViewById(R.id.native_ad_media).getVisibility());
        assertNull(v.mediaView);
    }

    @Test
    public void loadIsReported() {
        // The instance reference is cleared at once, so a later load through this binder must
        // record no event.
        var gone = new NativeAdBinder(new NativeAdInstance(7, ctx, manager, null, null));
        ((java.lang.ref.Reference<?>) gone.target).clear();
        gone.onNativeAdLoaded(ad(new fl(null), null));
        var details = new ResponseDetails();
        load(ad(new fl(details), null), 1, null);
        load(ad(new fl(null), null), 1, null);
        // Index 0 therefore belongs to the load made with details, not to the cleared binder.
        var e = events.get(0);
        assertEquals(7, e.get("adId"));
        assertEquals("onAdLoaded", e.get("eventName"));
        assertSame(details, ((AdResponseInfo) e.get("responseInfo")).details);
        // An ad without response details reports a null responseInfo.
        assertNull(events.get(1).get("responseInfo"));
    }

    @Test
    public void paidValueIsReported() {
        var delegate = new fl(null);
        load(ad(delegate, null), 1, null);
        // Fires through the listener the delegate received during load; the paid event lands at
        // index 1, after the load event.
        delegate.listener.onPaidEvent(1234L);
        idleMainLooper();
        var e = events.get(1);
        assertEquals("onPaidEvent", e.get("eventName"));
        assertEquals(7, e.get("adId"));
        assertEquals(1234L, e.get("value"));
    }

    @Test
    public void adViewsLoad() {
        var loaded = new ArrayList<>();
        new ManagedAdView(ctx, loaded::add).loadAd(new ManagedAdRequest("req"));
        // This view's load throws, so only "req" is collected, and the label checked below names
        // the AdManagerAdView path.
        new ManagedAdView(ctx, d -> { throw new IllegalStateException(); }).loadAd(new ManagedAdRequest("x"));
        idleMainLooper();
        assertEquals(List.of("req"), loaded);
        assertEquals("AdManagerAdView.loadAd", gr.a(ctx).label);
        var e = new IllegalStateException();
        // The exception is kept in a local because the recorded error must be this same object.
        new AdViewBase(ctx, d -> { throw e; }).loadAd(new LoadRequest("y"));
        idleMainLooper();
        assertEquals("BaseAdView.loadAd", gr.a(ctx).label);
        assertSame(e, gr.a(ctx).error);
    }

    @Test
    public void adLoaderSendsRequest() {
        var service = new AdService();
        // Runnable::run executes the work inline, so the request is in the service as soon as
        // loadAd returns.
        new AdLoaderImpl(ctx, service, Runnable::run).loadAd(new AdRequestParams("unit-1"));
        var request = (Map<?, ?>) service.request;
        assertEquals("unit-1", request.get("adUnitId"));
        assertEquals(ctx.getPackageName(), request.get("packageName"));
        // The service throws RemoteException, and loadAd must not let it escape, since the test
        // expects no exception.
        new AdLoaderImpl(ctx, new AdService() {
            public void loadAd(Object r) throws RemoteException { throw new RemoteException(); }
        }, Runnable::run).loadAd(new AdRequestParams("u"));
    }

    @Test
    public void wrappedViewIsAdded() {
        var container = new FrameLayout(ctx);
        var child = new View(ctx);
        new ViewHolder(container).addView(new Wrappers(child));
        idleMainLooper();
        assertSame(child, container.getChildAt(0));
    }

    @Test
    public void clickGetsSignalsWhenFlagOn() {
        var urls = new ArrayList<>();
        ClickHandler.Bridge out = (u, r) -> urls.add(u);
        // Signals add s=1 and the fallback adds f=1, so each recorded url shows which path built
        // it.
        vt0 signals = (u, c, w, r) -> u.buildUpon().appendQueryParameter("s", "1").build();
        vt0 fallback = (u, c, w, r) -> u.buildUpon().appendQueryParameter("f", "1").build();
        // With the flag still off, the fallback is expected, turning /e into /e?f=1.
        new ClickHandler(null, ctx, signals, fallback, out).recordClick("/e");
        idleMainLooper();
        // With the flag on, signals are used when present, a null provider falls back, and a
        // throwing provider leaves the url unchanged.
        ClientSingletons.instance.flags.put(oh.ua, true);
        new ClickHandler(null, ctx, signals, fallback, out).recordClick("/c");
        new ClickHandler(null, ctx, null, fallback, out).recordClick("/d");
        new ClickHandler(null, ctx, (u, c, w, r) -> { throw new ob(); }, fallback, out).recordClick("/x");
        idleMainLooper();
        assertEquals(List.of("/e?f=1", "/c?s=1", "/d?f=1", "/x"), urls);
        assertTrue(Diagnostics.INSTANCE.logger.errors.get("TaggingLibraryJsInterface.recordClick") instanceof ob);
    }

    @Test
    public void firstAdReachesBridge() {
        List<p51> got = new ArrayList<>();
        var bridge = new ViewBridge(got::add);
        var ad = new nd0();
        // Two deliveries are made, the second with a null first element; only the first ad of the
        // first call reaches the listener.
        bridge.onAds(ad, new nd0());
        bridge.onAds(null, ad);
        idleMainLooper();
        assertEquals(1, got.size());
        assertSame(ad, got.get(0).ad);
    }

    @Test
    public void taggedBinderPrintsTag() {
        // A binder built from a tag prints that tag in angle brackets.
        assertEquals("<home>", new NativeAdBinder("home").toString());
    }
}
