/*
 * Robolectric tests that drive one measurement host's task scheduler, analytics frontend,
 * persisted state and service client, built afresh in the fields for each test instance. Most
 * tests queue work on the scheduler and then call drain, which posts an empty task and blocks on
 * it, before asserting. Assertions read fields and stored preferences directly, or search messages
 * logged under the "FA" tag. The shared denied consent state switches analytics storage off
 * wherever a test needs consent withdrawn.
 */
package tests;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.database.DatabaseUtils;
import android.os.Binder;
import android.os.Process;
import app.task.*;
import callbacks.ResultCallback;
import com.google.android.gms.internal.measurement.o0_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import connection.ConnectionStatus;
import futures.*;
import java.util.*;
import jobs.JobHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MeasurementTest {
    Application app = RuntimeEnvironment.getApplication();
    MeasurementHost host = new MeasurementHost(app);
    TaskScheduler ts = host.scheduler;
    AnalyticsFrontend fe = host.frontend;
    PersistedState ps = host.persistedState;
    ServiceClient sc = host.getServiceClient();
    ServiceConnector conn = sc.connector;
    /**
     * The instance initializer below marks analytics storage as not granted in this state's
     * values, and tests pass it to setConsent.
     */
    ConsentState denied = new ConsentState(10);

    { denied.values.put(ConsentType.ANALYTICS_STORAGE, false); }

    /**
     * Fake bound service that records each call as one value in got; setCurrentScreen concatenates
     * its four arguments, so screen 5 "Home" "Main" records "5HomeMain" followed by the package
     * name, and metadata records "m" plus its DMA consent.
     */
    static class Svc extends Binder implements MeasurementService {
        final List<Object> got = new ArrayList<>();
        public void setCurrentScreen(long id, String name, String cls, String pkg) { got.add(id + name + cls + pkg); }
        public void setDmaConsent(String s) { got.add(s); }
        public void setAppMetadata(AppMetadata m) { got.add("m" + m.dmaConsent); }
    }

    /**
     * Posts the task with the flag false and waits up to five seconds; a timeout or any exception
     * from the task is rethrown as AssertionError so the test fails at this point.
     */
    void run(Runnable r) {
        try { ts.post(r, false).get(5, SECONDS); } catch (Exception e) { throw new AssertionError(e); }
    }

    void drain() { run(() -> {}); }
    boolean logged(String s) { return ShadowLog.getLogsForTag("FA").stream().anyMatch(l -> l.msg.contains(s)); }
    /**
     * Counts service connections the shadow application has bound; each bind attempt adds one.
     */
    int bound() { return shadowOf(app).getBoundServiceConnections().size(); }

    /**
     * A task posted with false runs at thread priority 10 and one posted with true at 0.
     * checkOnWorkerThread passes on the worker and throws on the test thread. Interrupting the
     * worker makes it exit, clear workerThread and give back both permits.
     */
    @Test
    public void scheduler() throws Exception {
        var prio = new ArrayList<Integer>();
        Runnable rec = () -> prio.add(Process.getThreadPriority(Process.myTid()));
        ts.post(rec, false);
        // Only the second post is awaited; the list reading 10 then 0 shows the first task ran
        // before it.
        ts.post(rec, true).get(5, SECONDS);
        assertEquals(List.of(10, 0), prio);
        run(ts::checkOnWorkerThread);
        assertThrows(IllegalStateException.class, ts::checkOnWorkerThread);
        var worker = ts.workerThread;
        worker.interrupt();
        // Joining with a timeout keeps the test from hanging if the worker does not exit.
        worker.join(5000);
        assertNull(ts.workerThread);
        assertEquals(2, ts.threadPermits.availablePermits());
    }

    /**
     * With a stored id and activity at the current time, getSessionId hands back a bundle holding
     * the id under "r"; once consent is denied it hands back null and logs the denial.
     */
    @Test
    public void sessionId() {
        var got = new ArrayList<Long>();
        o0_2 receiver = b -> got.add(b == null ? null : b.getLong("r"));
        ps.sessionId.set(77);
        ps.lastActiveMillis = System.currentTimeMillis();
        fe.getSessionId(receiver);
        fe.setConsent(denied, 0, false, 1);
        fe.getSessionId(receiver);
        drain();
        // The first answer is 77, so the request made before setConsent was served before the
        // denial took effect.
        assertEquals(Arrays.asList(77L, null), got);
        assertTrue(logged("Analytics storage consent denied"));
    }

    @Test
    public void measurementEnabled() {
        fe.setMeasurementEnabled(false);
        drain();
        // The default of true in this read means a missing key would fail the test; only a stored
        // false passes.
        assertFalse(ps.getPreferences().getBoolean("measurement_enabled", true));
    }

    /**
     * The fake service is bound under component "g"/"S". Setting (20,"1") before a connection
     * exists reaches the service inside the app metadata once the bind callback runs on the main
     * looper. With 10 in force, (10,"0") is sent as a direct call, while (50,"1") is refused and
     * logged as lower precedence.
     */
    @Test
    public void dmaConsent() {
        var svc = new Svc();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("g", "S"), svc);
        fe.setDmaConsent(new DmaConsentSettings(20, "1"));
        drain();
        ShadowLooper.idleMainLooper();
        drain();
        fe.setDmaConsent(new DmaConsentSettings(10, "0"));
        fe.setDmaConsent(new DmaConsentSettings(50, "1"));
        drain();
        assertEquals(List.of("m20:1", "10:0"), svc.got);
        assertTrue(logged("Lower precedence"));
    }

    @Test
    public void eventInterceptor() {
        var ds = new AppMeasurementDynamiteService();
        // y is given this test's host so calls from the dynamite service reach the same frontend.
        ds.y = host;
        // The same interceptor is set twice, then a different one; the first stays in place and
        // "EventInterceptor already set." is logged. Setting null clears it.
        var first = new ResultCallback(null, null);
        ds.setEventInterceptor(first);
        ds.setEventInterceptor(first);
        ds.setEventInterceptor(new ResultCallback(null, null));
        drain();
        assertSame(first, fe.eventInterceptor);
        assertTrue(logged("EventInterceptor already set."));
        ds.setEventInterceptor(null);
        drain();
        assertNull(fe.eventInterceptor);
    }

    @Test
    public void currentScreen() {
        // Declaring the service action unbindable leaves no service, so each of the two sends
        // below logs one failure.
        shadowOf(app).declareActionUnbindable("com.google.android.gms.measurement.START");
        run(() -> sc.sendCurrentScreen(null));
        run(() -> sc.sendCurrentScreen(null));
        assertEquals(2, ShadowLog.getLogsForTag("FA").stream().filter(l -> l.msg.contains("Failed to send current screen to service")).count());
        var svc = new Svc();
        // The service is installed and both sends happen inside one worker task. A null screen is
        // sent as id 0 with null names, giving "0nullnull" plus the package name. usedAtMillis is
        // updated by the sends.
        run(() -> {
            sc.service = svc;
            sc.sendCurrentScreen(new ScreenInfo(5, "Home", "Main"));
            sc.sendCurrentScreen(null);
        });
        String pkg = app.getPackageName();
        assertEquals(List.of("5HomeMain" + pkg, "0nullnull" + pkg), svc.got);
        assertTrue(sc.usedAtMillis > 0);
    }

    /**
     * A disconnect, and a failure with status 8, each clear the service; one binding exists at
     * this point. A failure with status 7777 and a 10 ms reconnect delay leads to a second bind
     * through reconnectExecutor. Shutting that executor down and awaiting its termination lets the
     * pending reconnect finish before counting.
     */
    @Test
    public void connectionLostOrFailed() throws Exception {
        run(() -> sc.service = new Svc());
        conn.onServiceDisconnected(new ComponentName("g", "S"));
        drain();
        assertNull(sc.service);
        run(() -> sc.service = new Svc());
        conn.onConnectionFailed(new ConnectionStatus(8));
        drain();
        assertNull(sc.service);
        assertEquals(1, bound());
        var delay = ConfigFlags.reconnectDelayMillis.value;
        ConfigFlags.reconnectDelayMillis.value = 10L;
        conn.onConnectionFailed(new ConnectionStatus(7777));
        drain();
        // The delay is a static flag, so it is restored before later tests run.
        ConfigFlags.reconnectDelayMillis.value = delay;
        sc.reconnectExecutor.shutdown();
        assertTrue(sc.reconnectExecutor.awaitTermination(5, SECONDS));
        drain();
        assertEquals(2, bound());
    }

    /**
     * finishAfterUploads on a started controller ends up marking the job finished once the queued
     * work has run.
     */
    @Test
    public void uploadJobEnds() {
        var js = Robolectric.buildService(MeasurementJobService.class).get();
        var uc = new UploadController(host, new UploadSource());
        uc.start();
        new JobHolder(js).finishAfterUploads(uc, null);
        drain();
        assertTrue(shadowOf(js).getIsJobFinished());
    }

    /**
     * The first controller stores a positive first run time. A second controller reads 42 from the
     * preference written below, keeps only one of three trigger URI rows (far past, now, far
     * future), and logs that not all upload components were initialized when expectedCount is 6.
     * Work passed to runOnController before and after start runs in call order.
     */
    @Test
    public void uploadController() {
        var first = new UploadController(host, new UploadSource());
        first.start();
        drain();
        assertTrue(first.settings.firstRunTime.a() > 0);
        var db = first.database.openDatabase();
        long now = System.currentTimeMillis();
        db.execSQL("INSERT INTO trigger_uris (timestamp_millis) VALUES (?), (?), (?)", new Object[] {now - 2000000000, now, now + 2000000000});
        ps.getPreferences().edit().putLong("first_run_time", 42).commit();
        var order = new ArrayList<String>();
        var second = new UploadController(host, new UploadSource());
        second.expectedCount = 6;
        run(() -> {
            second.runOnController(() -> order.add("a"));
            second.start();
            second.runOnController(() -> order.add("b"));
        });
        drain();
        assertEquals(List.of("a", "b"), order);
        assertEquals(42, second.settings.firstRunTime.a());
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "trigger_uris"));
        assertTrue(logged("Not all upload components initialized"));
    }

    @Test
    public void triggerUri() {
        // The registrar is replaced by one that returns four prepared futures in turn (failed with
        // "e2", pending, done, cancelled) and then falls back to the original. The listener
        // attached to the pending future is captured and must be a TaskRunner wrapping a
        // ResultCallback. Completing that future lets registration continue through the three
        // URIs.
        var seen = new Runnable[1];
        DirectFuture ok = new DirectFuture() {
            public void addListener(Runnable r, java.util.concurrent.Executor e) { seen[0] = r; super.addListener(r, e); }
        }, done = new DirectFuture(), cancelled = new DirectFuture();
        done.set(null);
        cancelled.cancel(false);
        BaseFuture thrown = new BaseFuture() {{ complete(new FailedResult(new Exception("e2"))); }};
        var it = List.of(thrown, ok, done, cancelled).iterator();
        var platform = fe.triggerRegistrar;
        fe.triggerRegistrar = e -> it.hasNext() ? it.next() : platform.apply(e);
        fe.pendingTriggerUris.addAll(List.of(new TriggerUriEntry("u1"), new TriggerUriEntry("u2"), new TriggerUriEntry("u3")));
        run(fe::registerNextTriggerUri);
        drain();
        assertTrue(seen[0].toString().startsWith("TaskRunner{callbacks.ResultCallback"));
        ok.set(null);
        // Draining is capped at nine rounds so the test ends even if the queue never empties.
        for (int i = 0; i < 9 && !fe.pendingTriggerUris.isEmpty(); i++) drain();
        assertTrue(logged("Exception: e2") && logged("Successfully registered trigger URI: u1")
                && logged("Successfully registered trigger URI: u2") && logged("CancellationException") && logged("IllegalStateException"));
        assertTrue(fe.pendingTriggerUris.isEmpty() && fe.registrationAttempts == 1);
    }

    /**
     * Denying consent with last argument 1 stores the denial but keeps session id 9; repeating it
     * with last argument 0 resets the stored session id to 0.
     */
    @Test
    public void delayedConsent() {
        ps.sessionId.set(9);
        fe.setConsent(denied, 0, false, 1);
        drain();
        assertFalse(ps.getConsentSettings().isGranted(ConsentType.ANALYTICS_STORAGE));
        assertEquals(9, ps.sessionId.get());
        fe.setConsent(denied, 0, false, 0);
        drain();
        assertEquals(0, ps.sessionId.get());
    }
}
