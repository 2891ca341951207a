/*
 * Robolectric tests that launch a MeasurementRuntime on the test Application and check its stored
 * preferences, its "FA" log lines and its handlers. Assertions come after drain, which waits for a
 * latch posted to the runtime's scheduler, so earlier posted work has run as long as the scheduler
 * keeps post order. Some tests launch twice so that the second runtime reads the preferences the
 * first one wrote.
 */
package tests;

import static android.Manifest.permission.ACCESS_NETWORK_STATE;
import static android.Manifest.permission.INTERNET;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.w0_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import analytics.BatchInfo;
import analytics.ConsentSettings;
import analytics.ConsentType;
import analytics.EventDispatcher;
import analytics.LaunchParams;
import analytics.MeasurementRuntime;
import analytics.PendingTask;
import analytics.TaskQueue;
import analytics.TriggerHub;
import app.task.AttributeValue;
import app.task.ConditionalEvent;

@RunWith(RobolectricTestRunner.class)
public class RuntimeTest {
    private final Application ctx = RuntimeEnvironment.getApplication();
    private final String pkg = ctx.getPackageName();

    /**
     * Launches with no init object and the given app id, which may be null, then drains.
     */
    private MeasurementRuntime start(String gmpAppId) throws Exception {
        MeasurementRuntime rt = new MeasurementRuntime(ctx, new LaunchParams(null, gmpAppId));
        drain(rt);
        return rt;
    }

    /**
     * Acts as a barrier: the count-down is posted after pending work, and a wait over 5 seconds
     * fails the test rather than hanging it.
     */
    private static void drain(MeasurementRuntime rt) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        rt.scheduler.post(done::countDown, 0);
        assertTrue(done.await(5, SECONDS));
    }

    /**
     * Matches on prefix within the "FA" tag, so a longer message that starts with the text also
     * counts.
     */
    private static boolean logged(String msg) {
        return ShadowLog.getLogsForTag("FA").stream().anyMatch(l -> l.msg.startsWith(msg));
    }

    /**
     * Each event is named "t", the key the tests read back; a null value is how the clearing step
     * removes it.
     */
    private ConditionalEvent event(String app, Object value) {
        return new ConditionalEvent(app, "app", new AttributeValue(value), 0, false, "t", null, 0, null, 0, null);
    }

    @Test
    public void launchAppliesManifestConsentDefaults() throws Exception {
        Bundle meta = new Bundle();
        meta.putBoolean("google_analytics_default_allow_analytics_storage", false);
        meta.putBoolean("google_analytics_default_allow_ad_user_data", false);
        // The metadata must be set before start, since the launch reads these defaults then.
        shadowOf(ctx.getPackageManager()).getInternalMutablePackageInfo(pkg).applicationInfo.metaData = meta;
        MeasurementRuntime rt = start(null);
        ConsentSettings consent = rt.prefs.getConsent();
        assertEquals(-10, consent.source);
        assertFalse(consent.isGranted(ConsentType.ANALYTICS_STORAGE));
        // The stored form is the source, then the type map: "-10;{AD_USER_DATA=DENIED}". Analytics
        // storage is also denied but is checked through getConsent instead.
        assertEquals("-10;{AD_USER_DATA=DENIED}", rt.prefs.prefs().getString("dma_consent_settings", null));
        assertEquals(4, rt.initializedComponents.get());
        assertTrue(logged("App measurement initialized, version: 119002"));
        assertEquals(rt.firstOpenTime, rt.prefs.firstOpenStore.a());
        assertTrue(rt.prefs.launchFlag.get());
    }

    @Test
    public void appIdChangeClearsPrefsButMeasurementEnabled() throws Exception {
        // Both permissions are granted so the launch stores the app id; without INTERNET it stores
        // none, as the next test shows.
        shadowOf(ctx).grantPermissions(INTERNET, ACCESS_NETWORK_STATE);
        // commit writes synchronously, so measurement_enabled=false and key x exist before the
        // second launch with id b, which the test expects to drop x but keep measurement_enabled.
        start("1:1:android:a").prefs.prefs().edit().putBoolean("measurement_enabled", false).putString("x", "y").commit();
        MeasurementRuntime rt = start("1:1:android:b");
        SharedPreferences p = rt.prefs.prefs();
        assertTrue(logged("Rechecking which service to use due to a GMP App Id change"));
        assertFalse(p.contains("x"));
        assertFalse(p.getBoolean("measurement_enabled", true));
        assertEquals("1:1:android:b", p.getString("gmp_app_id", null));
        assertTrue(p.getBoolean("deferred_analytics_collection", false));
        assertFalse(rt.consentHandler.collecting);
    }

    @Test
    public void launchWithoutInternetDisablesMeasurement() throws Exception {
        shadowOf(ctx).grantPermissions(ACCESS_NETWORK_STATE);
        // Only INTERNET is missing, so only its warning may appear.
        shadowOf(ctx).denyPermissions(INTERNET);
        MeasurementRuntime rt = start("1:1:android:a");
        assertTrue(logged("App is missing INTERNET permission"));
        assertFalse(logged("App is missing ACCESS_NETWORK_STATE") || logged("AppMeasurementReceiver not"));
        assertTrue(logged("Uploading is not possible. App measurement disabled"));
        assertNull(rt.prefs.prefs().getString("gmp_app_id", null));
    }

    @Test
    public void personalizedAdsKeptFromFirstLaunchBundle() throws Exception {
        // The first launch says granted and the second says denied; a third launch still reads
        // "true", so a later bundle does not overwrite the first value.
        for (String status : new String[] {"granted", "denied"}) {
            w0_2 init = new w0_2();
            init.E = new Bundle();
            init.E.putString("ad_personalization", status);
            drain(new MeasurementRuntime(ctx, new LaunchParams(init, null)));
        }
        assertEquals("true", start(null).prefs.adPersonalization.get());
    }

    @Test
    public void conditionalEventsSetAndClearedForKnownApp() throws Exception {
        MeasurementRuntime rt = start(null);
        EventDispatcher dispatcher = new EventDispatcher(rt);
        TriggerHub hub = new TriggerHub(dispatcher);
        hub.setConditional(event(pkg, "v"));
        // Another package's event must be dropped.
        hub.setConditional(event("other.app", "v"));
        drain(rt);
        assertEquals("v", dispatcher.findApp(pkg).events.get("t").value.get());
        assertNull(dispatcher.findApp("other.app"));
        // A null value clears event "t", leaving the app's map empty.
        hub.setConditional(event(pkg, null));
        drain(rt);
        assertTrue(dispatcher.findApp(pkg).events.isEmpty());
    }

    @Test
    public void newInstanceIdReplacesConfigIdAndReportsChange() throws Exception {
        MeasurementRuntime rt = start(null);
        // No change is logged for the first id, as none existed before.
        rt.consentHandler.setAppInstanceId("a");
        drain(rt);
        assertFalse(logged("App instance id changed"));
        // A queued event shows that the id change clears the tracker.
        rt.eventTracker.events.add("event");
        rt.consentHandler.setAppInstanceId("b");
        drain(rt);
        assertEquals("b", rt.config().instanceId);
        assertTrue(logged("App instance id changed"));
        assertTrue(rt.eventTracker.events.isEmpty());
    }

    @Test
    public void registeredBatchesQueuedWhenNewerThanStored() throws Exception {
        MeasurementRuntime rt = start(null);
        // Stored times are batch 1 at 100 and batch 2 at 50. Batch 1 at 100 is not newer and is
        // skipped; batch 2 at 60 is sent and raises 50 to 60; batch 3 has no stored time and is
        // sent.
        rt.prefs.getTriggerTimestamps().put(1, 100L);
        rt.prefs.getTriggerTimestamps().put(2, 50L);
        BatchInfo same = new BatchInfo(1, 100), newer = new BatchInfo(2, 60), unknown = new BatchInfo(3, 5);
        rt.consentHandler.onBatches(Arrays.asList(same, newer, unknown));
        drain(rt);
        List<Object> sent = rt.remoteClient.sent;
        assertFalse(sent.contains(same));
        assertTrue(sent.contains(newer) && sent.contains(unknown));
        assertEquals(60L, (long) rt.prefs.getTriggerTimestamps().get(2));
    }

    @Test
    public void pendingTaskFlushesOnceOnQueueHandler() {
        AtomicInteger flushes = new AtomicInteger();
        PendingTask task = new PendingTask(new TaskQueue(), flushes::incrementAndGet);
        // Two schedule(0) calls before the main looper idles must give one flush, after which
        // scheduledAt is back to 0.
        task.schedule(0);
        task.schedule(0);
        ShadowLooper.idleMainLooper();
        assertEquals(1, flushes.get());
        assertEquals(0, task.scheduledAt);
    }

    @Test
    public void dynamiteServiceAnswersWithAppInstanceId() throws Exception {
        shadowOf(ctx).grantPermissions(INTERNET, ACCESS_NETWORK_STATE);
        AppMeasurementDynamiteService service = new AppMeasurementDynamiteService();
        // This runtime is not drained, yet the callback must still bring the id within 5 seconds.
        service.runtime = new MeasurementRuntime(ctx, new LaunchParams(null, "1:1:android:a"));
        service.runtime.consentHandler.setAppInstanceId("id-1");
        CompletableFuture<String> answer = new CompletableFuture<>();
        service.getAppInstanceId(answer::complete);
        assertEquals("id-1", answer.get(5, SECONDS));
        // A fresh runtime for the same app id must give the same id.
        service.runtime = start("1:1:android:a");
        CompletableFuture<String> nextLaunch = new CompletableFuture<>();
        service.getAppInstanceId(nextLaunch::complete);
        assertEquals("id-1", nextLaunch.get(5, SECONDS));
    }
}
