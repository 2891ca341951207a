package tests;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.*;
import android.content.Intent;
import android.os.*;

import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import accounts.AccountAccessor;
import accounts.ResolveResponse;
import api.*;
import appset.AppSetIdHelper;
import clients.Connection;
import connection.ConnectionOutcome;
import messaging.*;
import signin.SignInResponse;
import tasks.AppSetIdCallback;
import webview.*;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesTest {
    final Application app = RuntimeEnvironment.getApplication();
    final ConnectionOutcome ok = new ConnectionOutcome(0);
    final ApiManager manager = new ApiManager();
    final ApiResult result = new ApiResult();
    final Connection conn = new Connection(Set.of("opt"));
    final ClientHolder holder = new ClientHolder(manager, "k", conn);

    static String error(PendingRequest r) throws Exception {
        return r.result.handle((v, t) -> t.getMessage()).get(5, SECONDS);
    }

    @Test
    public void messengerConnects() throws Exception {
        ScheduledExecutorService ex = Executors.newSingleThreadScheduledExecutor();
        List<Integer> got = new ArrayList<>();
        Messenger service = new Messenger(new Handler(Looper.getMainLooper(), m -> got.add(m.arg1)));
        MessengerConnection c = new MessengerConnection(new MessengerClient(app, ex));
        c.send(new PendingRequest(7, 3, new Bundle()));
        c.onServiceConnected(null, service.getBinder());
        for (int i = 0; i < 2; i++) ex.submit(() -> {}).get(5, SECONDS);
        idleMainLooper();
        assertEquals(List.of(7), got);

        PendingRequest r = new PendingRequest(1, 0, null);
        MessengerConnection d = new MessengerConnection(new MessengerClient(app, ex));
        d.send(r);
        d.onServiceConnected(null, null);
        assertEquals("Null service connection", error(r));
        ex.shutdownNow();
    }

    @Test
    public void requestTimesOut() throws Exception {
        List<Runnable> timeouts = new ArrayList<>();
        MessengerConnection c = new MessengerConnection(new MessengerClient(app, new ScheduledThreadPoolExecutor(1) {
            public ScheduledFuture<?> schedule(Runnable r, long delay, TimeUnit unit) {
                timeouts.add(r);
                return null;
            }
        }));
        PendingRequest a = new PendingRequest(1, 0, null), answered = new PendingRequest(2, 0, null);
        c.send(a);
        c.send(answered);
        c.pendingRequests.remove(2);
        c.queue.clear();
        c.state = 2;
        timeouts.get(1).run();
        assertFalse(answered.result.isDone());
        timeouts.get(0).run();
        assertEquals("Timed out waiting for response", error(a));
        assertEquals(3, c.state);
    }

    @Test
    public void connectionResultArrives() {
        manager.clients.put("k", result);
        holder.onConnectionResult(ok);
        idleMainLooper();
        assertTrue(holder.flagged);
        assertEquals(Set.of("opt"), conn.scopes);

        AccountAccessor accessor = () -> new Binder();
        holder.accountAccessor = accessor;
        holder.scopes = Set.of("s");
        holder.onConnectionResult(ok);
        ConnectionOutcome bad = new ConnectionOutcome(7);
        holder.onConnectionResult(bad);
        idleMainLooper();
        assertSame(accessor, conn.accessor);
        assertSame(bad, result.failure);
    }

    @Test
    public void brokerRefusalAndDroppedClient() {
        ClientHolder refused = new ClientHolder(manager, "r", new Connection(null) {
            public void connect(AccountAccessor a, Set s) {
                throw new SecurityException();
            }
        });
        manager.clients.put("r", result);
        refused.onConnectionResult(ok);
        holder.onConnectionResult(ok);
        idleMainLooper();
        assertFalse(conn.connected);
        assertEquals("Failed to get service from broker.", refused.connection.closedReason);
        assertEquals(10, result.failure.errorCode);
    }

    @Test
    public void signInCompletes() {
        manager.clients.put("k", result);
        holder.flagged = true;
        SignInCoordinator s = new SignInCoordinator(holder, Set.of("s"));
        boolean[] drained = {false};
        s.queue.items.add(() -> drained[0] = true);
        Binder account = new Binder();
        s.onSignInComplete(new SignInResponse(ok, new ResolveResponse(ok, account)));
        idleMainLooper();
        assertSame(account, conn.accessor.asBinder());
        assertEquals(Set.of("s"), conn.scopes);
        assertTrue(drained[0]);

        s.onSignInComplete(new SignInResponse(ok, new ResolveResponse(ok, null)));
        idleMainLooper();
        assertEquals(4, result.failure.errorCode);
    }

    @Test
    public void failureIsResolved() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ResolutionHandler r = new ResolutionHandler(new ActivityHost(activity));
        PendingIntent pi = PendingIntent.getActivity(app, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        r.resolve(new ConnectionOutcome(6, pi), 5);
        idleMainLooper();
        assertEquals(5, shadowOf(activity).getNextStartedActivityForResult().intent.getIntExtra("failing_client_id", 0));

        r.resolve(new ConnectionOutcome(2), 1);
        idleMainLooper();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        r.resolve(new ConnectionOutcome(18), 2);
        idleMainLooper();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(shadowOf(app).getRegisteredReceivers().isEmpty());
        r.resolve(new ConnectionOutcome(8), 3);
        idleMainLooper();
        assertEquals(3, r.handled.clientId);
    }

    @Test
    public void appSetIdIsKeptUntilExpiry() throws Exception {
        AppSetIdHelper h = new AppSetIdHelper(app, Executors.newSingleThreadExecutor());
        String[] ids = new String[3];
        for (int i = 0; i < 3; i++) {
            if (i == 2) AppSetIdHelper.prefs(app).edit()
                    .putLong("app_set_id_last_used_time", System.currentTimeMillis() - 391 * 86_400_000L).commit();
            AppSetIdCallback cb = new AppSetIdCallback();
            h.getAppSetIdInfo(cb);
            ids[i] = cb.get(5, SECONDS).id;
        }
        assertEquals(ids[0], ids[1]);
        assertNotEquals(ids[1], ids[2]);
        assertEquals(ids[2], AppSetIdHelper.prefs(app).getString("app_set_id", null));
    }

    @Test
    public void webViewResultDelivered() {
        AtomicReference<Object> ref = new AtomicReference<>("r");
        Object[] got = {null};
        new ReferenceHolder(ref).deliver((renderer, status) -> got[0] = renderer.reference);
        idleMainLooper();
        assertSame(ref, got[0]);
    }

    @Test
    public void scriptRuns() {
        JsSupport.supported = null;
        ScriptWebView v = new ScriptWebView(app);
        v.evaluate("f()");
        idleMainLooper();
        assertEquals("f()", shadowOf(v).getLastEvaluatedJavascript());
        JsSupport.supported = false;
        v.evaluate("g()");
        idleMainLooper();
        assertEquals("javascript:g()", shadowOf(v).getLastLoadedUrl());
    }
}
