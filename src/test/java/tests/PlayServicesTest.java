/*
 * Robolectric tests for sending requests to the Play services package over a Messenger, for
 * connection holders, sign-in, failure resolution, app set ID expiry and WebView script helpers.
 * The messenger client's executor runs execute calls inline but only collects scheduled tasks into
 * timeouts, so tests fire a timeout by hand. The fake service is a Messenger on the main looper
 * that stores a copy of every message it receives in sent. Most tests idle the main looper before
 * asserting, so posted callbacks have run.
 */
package tests;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.*;
import android.content.Intent;
import android.os.*;
import android.webkit.ValueCallback;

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

    final List<Runnable> timeouts = new ArrayList<>();
    /**
     * schedule returns null instead of a future; the collected task runs only when a test calls
     * it.
     */
    final MessengerClient client = new MessengerClient(app, new ScheduledThreadPoolExecutor(1) {
        public ScheduledFuture<?> schedule(Runnable r, long delay, TimeUnit unit) {
            timeouts.add(r);
            return null;
        }
        public void execute(Runnable r) {
            r.run();
        }
    });
    final Intent gms = new Intent().setPackage("com.google.android.gms");
    final List<Message> sent = new ArrayList<>();
    /**
     * Message.obtain(m) copies each message, since the original is recycled after the handler
     * returns.
     */
    final IBinder service = new Messenger(new Handler(Looper.getMainLooper(), m -> sent.add(Message.obtain(m)))).getBinder();

    /**
     * Reads the failure message of a request that has already failed; getNow returns null while
     * the request is still pending.
     */
    static String error(PendingRequest r) {
        return r.result.handle((v, t) -> t.getMessage()).getNow(null);
    }

    @Test
    public void messengerBindsOnceAndSends() throws Exception {
        // Two sends on one connection produce a single bind and two messages whose arg1 carries
        // request ids 7 and 8. A reply with arg1 7 completes request 7 with the reply's data. With
        // a null service bound for the intent, the request fails with "Null service connection".
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(gms, null, service);
        MessengerConnection c = new MessengerConnection(client);
        PendingRequest answered = new PendingRequest(7, 3, new Bundle());
        c.send(answered);
        c.send(new PendingRequest(8, 0, null));
        idleMainLooper();
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        assertEquals(List.of(7, 8), List.of(sent.get(0).arg1, sent.get(1).arg1));
        // Reply built with what 0, arg1 7 (the request id) and arg2 0.
        Message reply = Message.obtain(null, 0, 7, 0);
        reply.getData().putString("r", "v");
        sent.get(0).replyTo.send(reply);
        idleMainLooper();
        assertEquals("v", answered.result.getNow(null).getString("r"));

        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(gms, null, null);
        PendingRequest r = new PendingRequest(1, 0, null);
        new MessengerConnection(client).send(r);
        idleMainLooper();
        assertEquals("Null service connection", error(r));
    }

    @Test
    public void timedOutRequestIsNotSent() throws Exception {
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(gms, null, service);
        MessengerConnection c = new MessengerConnection(client);
        PendingRequest early = new PendingRequest(1, 0, null);
        PendingRequest answered = new PendingRequest(2, 0, null);
        c.send(early);
        // The first timeout fires before the bind completes, so the early request fails and is
        // never sent; only request 2 reaches the service. After its reply, state reads 3, and a
        // later send goes out as the second message.
        timeouts.get(0).run();
        c.send(answered);
        idleMainLooper();
        assertEquals("Timed out waiting for response", error(early));
        assertEquals(List.of(2), List.of(sent.get(0).arg1));
        sent.get(0).replyTo.send(Message.obtain(null, 0, 2, 0));
        idleMainLooper();
        assertNotNull(answered.result.getNow(null));
        assertEquals(3, c.state);
        c.send(new PendingRequest(3, 0, null));
        idleMainLooper();
        assertEquals(3, sent.get(1).arg1);
    }

    @Test
    public void connectionResultArrives() {
        // With a result registered under "k", a success sets flagged and connects using the
        // connection's own scopes. Once an accessor and scopes are set, another success passes
        // that accessor. The failure with code 7 is stored on the result.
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
        // Its connection throws SecurityException on connect, which closes it with the broker
        // message and records failure code 10. Holder "k", which has no entry in clients here,
        // leaves its own connection unconnected.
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
        // A successful response carrying an account binder connects with that binder and the
        // sign-in scopes, and runs the queued task. A response with a null account records failure
        // code 4.
        SignInCoordinator s = new SignInCoordinator(holder, Set.of("s"));
        boolean[] drained = {false};
        s.queue.add(() -> drained[0] = true);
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
        // An outcome with code 6 and a pending intent starts an activity for result that carries
        // client id 5. Code 2 shows a dialog, code 18 dismisses it and leaves no GmsReceiver
        // registered, and code 8 is recorded as handled for client 3.
        r.resolve(new ConnectionOutcome(6, pi), 5);
        idleMainLooper();
        assertEquals(5, shadowOf(activity).getNextStartedActivityForResult().intent.getIntExtra("failing_client_id", 0));

        r.resolve(new ConnectionOutcome(2), 1);
        idleMainLooper();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        r.resolve(new ConnectionOutcome(18), 2);
        idleMainLooper();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(shadowOf(app).getRegisteredReceivers().stream().anyMatch(w -> w.broadcastReceiver instanceof GmsReceiver));
        r.resolve(new ConnectionOutcome(8), 3);
        idleMainLooper();
        assertEquals(3, r.handled.clientId);
    }

    @Test
    public void appSetIdIsKeptUntilExpiry() throws Exception {
        AppSetIdHelper h = new AppSetIdHelper(app);
        String[] ids = new String[3];
        for (int i = 0; i < 3; i++) {
            // Before the third read the last-used time is moved back 391 days (86,400,000 ms
            // each). That read returns a new ID and stores it; the first two reads return the same
            // ID.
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
        // The renderer handed to the callback exposes the held AtomicReference itself as its
        // reference.
        new ReferenceHolder(ref).deliver((renderer, status) -> got[0] = renderer.reference);
        idleMainLooper();
        assertSame(ref, got[0]);
    }

    @Test
    public void scriptRuns() {
        List<String> probes = new ArrayList<>();
        // The support flag is static and cached, so it is reset before each view to force a new
        // probe.
        JsSupport.supported = null;
        ScriptWebView v = new ScriptWebView(app) {
            public void evaluateJavascript(String js, ValueCallback c) {
                probes.add(js);
                throw new IllegalStateException();
            }
        };
        // evaluateJavascript throws, so only the probe script reaches it, once; both scripts then
        // load as javascript: URLs, g() last. A view whose evaluateJavascript works runs h()
        // directly.
        v.evaluate("f()");
        v.evaluate("g()");
        idleMainLooper();
        assertEquals(List.of("(function(){})()"), probes);
        assertEquals("javascript:g()", shadowOf(v).getLastLoadedUrl());
        JsSupport.supported = null;
        ScriptWebView w = new ScriptWebView(app);
        w.evaluate("h()");
        idleMainLooper();
        assertEquals("h()", shadowOf(w).getLastEvaluatedJavascript());
    }
}
