/*
 * Bundles many unrelated small jobs into one Runnable: a constructor stores an integer kind and
 * two untyped objects, and run switches on kind and casts payload and target to the types that
 * branch expects. Each kind must be paired with objects of the right types, since a mismatch only
 * shows up as a ClassCastException when run executes. Branches cover overlay transitions, loader
 * result delivery, work scheduling, messenger IPC connection and timeouts, API client connection
 * and sign-in, error resolution dialogs, app set ID storage and JavaScript evaluation. Kind 26
 * runs a full analytics runtime startup inline, including consent defaults and stored app ID
 * handling, while several smaller kinds delegate to private helpers.
 */
package dispatch;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.internal.ads.cv;
import com.google.android.gms.internal.ads.gr;
import com.google.android.gms.internal.ads.gu0;
import com.google.android.gms.internal.ads.k60;
import com.google.android.gms.internal.ads.nd0;
import com.google.android.gms.internal.ads.ob;
import com.google.android.gms.internal.ads.oh;
import com.google.android.gms.internal.ads.p51;
import com.google.android.gms.internal.ads.so1;
import com.google.android.gms.internal.ads.vt0;
import com.google.android.gms.internal.measurement.l9_2;
import com.google.android.gms.internal.measurement.w4_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import accounts.AccountAccessor;
import accounts.AccountAccessorStub;
import accounts.ErrorStrings;
import accounts.ResolveResponse;
import admanager.ManagedAdRequest;
import admanager.ManagedAdView;
import ads.AdLoaderImpl;
import ads.AdViewBase;
import ads.LoadRequest;
import analytics.AnalyticsScheduler;
import analytics.AppIdStore;
import analytics.AppLogger;
import analytics.BatchInfo;
import app.task.ConditionalEvent;
import analytics.ConsentHandler;
import analytics.ConsentParams;
import analytics.ConsentSettings;
import analytics.ConsentStatus;
import analytics.ConsentType;
import analytics.DelayedTask;
import analytics.EventDescriptor;
import analytics.EventDispatcher;
import analytics.EventTracker;
import analytics.FeatureFlag;
import analytics.FeatureFlags;
import analytics.LaunchParams;
import analytics.LogChannel;
import analytics.MeasurementHelper;
import analytics.MeasurementRuntime;
import analytics.PendingTask;
import analytics.PrefsStore;
import analytics.RemoteServiceClient;
import analytics.RuntimeConfig;
import analytics.ServiceTask;
import analytics.SessionManager;
import analytics.SettingsReader;
import analytics.TaskQueue;
import analytics.TriggerHub;
import analytics.Uploader;
import api.ActivityHost;
import api.ApiResult;
import api.ClientHolder;
import api.GmsReceiver;
import api.Renderer;
import api.ResolutionHandler;
import api.ResultHolder;
import api.SignInCoordinator;
import appset.AppSetIdException;
import appset.AppSetIdHelper;
import appsetinfo.AppSetIdInfo;
import checks.Checks;
import cleanup.Disposer;
import client.AdRequestFactory;
import client.AdRequestParams;
import client.ClientSingletons;
import client.ViewHolder;
import clients.Connection;
import connection.ApiAvailability;
import connection.ConnectionOutcome;
import connection.PackageUtils;
import consent.ConsentDelegate;
import content.ReceiverCompat;
import diagnostics.Diagnostics;
import dynamic.ObjectHandle;
import dynamic.Wrappers;
import errors.RequestFailedException;
import executor.Releaser;
import future.ResultFuture;
import link.ConnectionCallback;
import loader.Listener;
import loader.Request;
import loader.Tracker;
import menu.Presenter;
import messaging.ConnectionTask;
import messaging.MessengerConnection;
import messaging.PendingRequest;
import model.WorkItem;
import observe.LoaderHandler;
import overlay.Host;
import overlay.OwnerScreen;
import registry.NativeAdRegistry;
import render.RenderQueue;
import scheduling.WorkScheduler;
import signin.SignInResponse;
import tagging.ClickHandler;
import tagging.ViewBridge;
import tasks.AppSetIdCallback;
import trackers.AppReceiver;
import trackers.Source;
import tracking.StateCallback;
import webview.JsSupport;
import webview.ReferenceHolder;
import webview.ResultCallback;
import webview.ResultStatus;
import webview.ScriptWebView;
import work.RetryResult;
import work.WorkLogger;
import wrappers.PackageInfoHelper;

/** Runs one of several small tasks, selected by {@code kind}, on a payload and a target. */
public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch of run; values 0 to 28 have their own case, and every other value falls
     * into the default batch-registration branch.
     */
    public final int kind;
    /**
     * First operand of the selected task; its type depends on kind, for example a Request for kind
     * 2, an OverlayHost for kind 0 or a MeasurementRuntime for kind 26.
     */
    public final Object payload;
    /**
     * Second operand; for some kinds it is the object the work runs on (a RenderQueue for kind 1)
     * and for others the value being delivered (the loader result for kind 2).
     */
    public final Object target;

    /**
     * Payload-first constructor; both constructors store the same three fields and differ only in
     * parameter order.
     */
    public DispatchRunnable(Object payload, int kind, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Target-first variant; it builds a runnable identical to the other constructor given the same
     * three values.
     */
    public DispatchRunnable(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Kind 0: flushes the presenter's renderer when both exist, then records the target transition
     * as the overlay's pending one, but only while the anchor view is attached to a window. The
     * overlay's pendingTask is cleared on every path, including when the anchor is missing or
     * detached.
     */
    private void resumePending() {
        OverlayHost overlay = (OverlayHost) this.payload;
        Presenter presenter = overlay.presenter;
        if (presenter != null) {
            Renderer renderer = presenter.renderer;
            if (renderer != null) {
                renderer.flush();
            }
        }
        View anchor = overlay.anchorView;
        // A null window token means the anchor is not attached to a window, so the transition is
        // not recorded at all.
        if (anchor != null && anchor.getWindowToken() != null) {
            Transition transition = (Transition) this.target;
            // A ready transition is stored as is; one that is neither ready nor has content is
            // dropped without being stored.
            if (transition.isReady()) {
                overlay.pendingTransition = transition;
            } else if (transition.content != null) {
                // Not ready but with content: it is applied at offset 0,0 with both flags false
                // before being stored as pending.
                transition.apply(0, 0, false, false);
                overlay.pendingTransition = transition;
            }
        }
        overlay.pendingTask = null;
    }

    private void abortCall() {
        ((Disposer) this.payload).getClass();
        throw null;
    }

    /**
     * Kind 8: completes the worker's future either with a fresh RetryResult when constraints are
     * marked unmet, or by chaining it to the target ResultFuture so the worker's result follows
     * that future.
     */
    private void runConstraintWork() {
        // The read of mAreConstraintsUnmet and the write to mFuture happen under one lock on mLock.
        // Other code holding the same lock cannot interleave between them.
        ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.payload;
        synchronized (worker.mLock) {
            if (worker.mAreConstraintsUnmet) {
                RetryResult retry = new RetryResult();
                worker.mFuture.set(retry);
            } else {
                worker.mFuture.setFuture((ResultFuture) this.target);
            }
        }
    }

    /**
     * Kind 16: under the connection's monitor, wraps the bound binder in a ConnectionCallback
     * messenger, sets state 2 and queues a ConnectionTask on the client's executor. A null binder
     * fails the connection with a message and code 0; a RemoteException while wrapping does the
     * same and returns before the state changes or any task is queued.
     */
    private final void onServiceConnected() {
        MessengerConnection connection = (MessengerConnection) this.target;
        IBinder binder = (IBinder) this.payload;
        synchronized (connection) {
            if (binder != null) {
                try {
                    connection.messenger = new ConnectionCallback(binder);
                } catch (RemoteException e) {
                    connection.fail(e.getMessage(), 0);
                    return;
                }
                // State 2 is written before the ConnectionTask is submitted, so by the time the
                // task runs on the executor the connection already reads state 2.
                connection.state = 2;
                ((ScheduledExecutorService) connection.client.executor).execute(new ConnectionTask(connection, 0));
            } else {
                connection.fail("Null service connection", 0);
            }
        }
    }

    /**
     * Kind 17: looks up the payload's requestId in the pending map under the connection's monitor;
     * if the request was already answered or removed, the lookup returns null and the timeout is a
     * no-op.
     */
    private final void onRequestTimeout() {
        MessengerConnection connection = (MessengerConnection) this.target;
        int requestId = ((PendingRequest) this.payload).requestId;
        synchronized (connection) {
            PendingRequest request = (PendingRequest) connection.pendingRequests.get(requestId);
            if (request != null) {
                Log.w("MessengerIpcClient", "Timing out request: " + requestId);
                // The request is removed before it fails, so it cannot be failed twice, and
                // dropped from the queue, so it is never sent. maybeUnbind then runs with the map
                // already updated.
                connection.pendingRequests.remove(requestId);
                connection.queue.remove(request);
                request.fail(new RequestFailedException("Timed out waiting for response", null));
                connection.maybeUnbind();
            }
        }
    }

    @Override
    public final void run() {
        // Each case casts payload and target to the types its task needs and then returns; no case
        // falls through into the next.
        switch (this.kind) {
            case 0:
                resumePending();
                return;
            case 1: {
                // Kind 1: drain is skipped entirely when the render queue has no items.
                RenderQueue queue = (RenderQueue) this.target;
                if (!queue.items.isEmpty()) {
                    queue.drain();
                }
                return;
            }
            case 2: {
                // Kind 2: delivers target as the result of a loader Request through its Tracker's
                // listener, but only when the request is not cancelled, is still the tracker's
                // pending request and the tracker is not disposed; in the other cases a request
                // that is the tracker's active one is cleared and the tracker released.
                Request request = (Request) this.payload;
                Object obj = this.target;
                // Cancelled request: its result is never delivered, and the tracker is released
                // only when this request is its active one.
                if (request.cancelled.get()) {
                    Tracker tr = request.owner;
                    if (tr.active == request) {
                        tr.active = null;
                        tr.release();
                    }
                } else {
                    Tracker tr = request.owner;
                    // A request that is no longer the pending one is stale, so its result is
                    // discarded.
                    if (tr.pending != request) {
                        if (tr.active == request) {
                            tr.active = null;
                            tr.release();
                        }
                    } else if (!tr.disposed) {
                        // Clearing pending before dispatch means a second run for the same request
                        // fails the pending check above and cannot deliver twice.
                        tr.pending = null;
                        Listener listener = tr.listener;
                        if (listener != null) {
                            LoaderHandler handler = (LoaderHandler) listener;
                            // The listener gets a different entry point depending on whether this
                            // runs on the main looper's thread; with no listener the result is
                            // dropped.
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                handler.dispatchMain(obj);
                            } else {
                                handler.dispatchBackground(obj);
                            }
                        }
                    }
                }
                // State 3 is written on every path: delivered, stale, disposed or cancelled.
                request.state = 3;
                return;
            }
            case 3:
                abortCall();
                return;
            case 4: {
                // Kind 4: runs the target and then releases the payload in NativeAdRegistry,
                // whether the run returns or throws; a throwable is rethrown after the release.
                Object owner = this.payload;
                try {
                    ((Runnable) this.target).run();
                } catch (Throwable e) {
                    NativeAdRegistry.release(owner);
                    throw e;
                }
                NativeAdRegistry.release(owner);
                return;
            }
            case 5:
                // Kind 5: logs the work item's id before enqueuing it on the scheduler's queue, so
                // the log line appears even if enqueue throws.
                WorkLogger.instance().log(WorkScheduler.TAG, String.format("Scheduling work %s", ((WorkItem) this.target).id));
                ((WorkScheduler) this.payload).queue.enqueue((WorkItem) this.target);
                return;
            case 6:
                // Kind 6: each callback stores the source's current value as its result and then
                // receives it with its own key; an empty list does nothing.
                for (StateCallback callback : (List<StateCallback>) this.target) {
                    Object val = callback.result = ((Source) this.payload).value;
                    callback.deliver(callback.key, val);
                }
                return;
            case 7: {
                // Kind 7: runs the payload and releases the target in finally, so the release
                // happens whether the run returns normally or throws.
                Object releaser = this.target;
                try {
                    ((Runnable) this.payload).run();
                    return;
                } finally {
                    ((Releaser) releaser).release();
                }
            }
            case 8:
                runConstraintWork();
                return;
            case 9: {
                // Kind 9: loads the request data into the view's loader; an IllegalStateException
                // is caught and passed, with the AdManagerAdView.loadAd tag, to the object gr.a
                // returns for the view's context, so it does not propagate.
                ManagedAdView view = (ManagedAdView) this.target;
                LoadRequest request = (ManagedAdRequest) this.payload;
                // getClass on a null view throws NullPointerException here, before any load
                // starts.
                view.getClass();
                try {
                    view.loader.load(request.data);
                    return;
                } catch (IllegalStateException e12) {
                    gr.a(view.getContext()).f("AdManagerAdView.loadAd", e12);
                    return;
                }
            }
            case 10: {
                // Kind 10: unwraps the payload handle and adds it to the holder's container; the
                // unwrapped object must be a View or the cast throws.
                ViewHolder holder = (ViewHolder) this.target;
                ObjectHandle wrapper = (ObjectHandle) this.payload;
                holder.getClass();
                View view = (View) Wrappers.unwrap(wrapper);
                holder.container.addView(view);
                return;
            }
            case 11:
                ((OwnerScreen) ((Host) this.target).owner).activity.getWindow()
                        .setBackgroundDrawable((Drawable) this.payload);
                return;
            case 12: {
                // Kind 12: parses the URL, rewrites it with click signals, and passes the
                // resulting string to the bridge; a rewrite failure is only logged, so the bridge
                // still receives the URI as parsed.
                ClickHandler handler = (ClickHandler) this.target;
                String url = (String) this.payload;
                handler.getClass();
                Uri uri = Uri.parse(url);
                try {
                    // When the flag is off, or the handler holds no signals object, the fallback
                    // provider does the rewrite instead.
                    boolean appendSignals = (Boolean) ClientSingletons.instance.flags.get(oh.ua);
                    WebView webView = handler.webView;
                    Context ctx = handler.context;
                    vt0 signals = appendSignals ? handler.signals : null;
                    if (signals != null) {
                        uri = signals.a(uri, ctx, webView, null);
                    } else {
                        uri = handler.fallbackProvider.a(uri, ctx, webView, null);
                    }
                } catch (ob e) {
                    cv.c("Failed to append the click signal to URL: ", e);
                    Diagnostics.INSTANCE.logger.error("TaggingLibraryJsInterface.recordClick", e);
                }
                // Runs after the try, so it receives either the rewritten URI or, when an ob was
                // thrown, the originally parsed one.
                handler.bridge.evaluate(uri.toString(), null);
                return;
            }
            case 13: {
                // Kind 13: only the first array element is used and the array needs at least one
                // element; a null first element means the listener is not called.
                ViewBridge bridge = (ViewBridge) this.target;
                nd0[] ads = (nd0[]) this.payload;
                bridge.getClass();
                nd0 first = ads[0];
                if (first != null) {
                    p51 wrapped = gu0.f2(first);
                    bridge.listener.accept(wrapped);
                }
                return;
            }
            case 14: {
                // Kind 14: builds an ad request from the context and params and sends it to the
                // remote service; a RemoteException goes to cv.e with a message and is not
                // rethrown.
                AdLoaderImpl impl = (AdLoaderImpl) this.target;
                AdRequestParams params = (AdRequestParams) this.payload;
                impl.getClass();
                try {
                    impl.service.loadAd(AdRequestFactory.create(impl.context, params));
                    return;
                } catch (RemoteException e13) {
                    cv.e("Failed to load ad.", e13);
                    return;
                }
            }
            case 15: {
                // Kind 15: same as kind 9 but for the base view type and under the
                // BaseAdView.loadAd tag.
                AdViewBase view2 = (AdViewBase) this.target;
                LoadRequest request2 = (LoadRequest) this.payload;
                try {
                    view2.loader.load(request2.data);
                    return;
                } catch (IllegalStateException e14) {
                    gr.a(view2.getContext()).f("BaseAdView.loadAd", e14);
                    return;
                }
            }
            case 16:
                onServiceConnected();
                return;
            case 17:
                onRequestTimeout();
                return;
            case 18: {
                // Kind 18: handles a connection check outcome for the client whose key the holder
                // carries; if the manager has no result object for that key nothing happens.
                // Success flags the holder and either connects with a stored account accessor or
                // starts a fresh connect; failure is passed to the result's fail.
                ClientHolder holder2 = (ClientHolder) this.payload;
                ApiResult apiResult = (ApiResult) holder2.manager.clients.get(holder2.key);
                if (apiResult != null) {
                    ConnectionOutcome result = (ConnectionOutcome) this.target;
                    if (result.isSuccess()) {
                        holder2.flagged = true;
                        // Already connected: a stored account accessor from an earlier sign-in
                        // (kind 19) is connected with its scopes; without one nothing more happens
                        // here.
                        if (holder2.connection.isConnected()) {
                            if (holder2.flagged) {
                                AccountAccessor accountAccessor = holder2.accountAccessor;
                                if (accountAccessor != null) {
                                    holder2.connection.connect(accountAccessor, holder2.scopes);
                                }
                            }
                        } else {
                            try {
                                Connection connection = holder2.connection;
                                connection.connect(null, connection.getConnectionOptions());
                            } catch (SecurityException e) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                                holder2.connection.disconnect("Failed to get service from broker.");
                                apiResult.fail(new ConnectionOutcome(10), null);
                            }
                        }
                    } else {
                        apiResult.fail(result, null);
                    }
                }
                return;
            }
            case 19: {
                // Kind 19: unpacks a sign-in response in two stages, the sign-in outcome and then
                // the nested resolve-account outcome, failing the holder with whichever is
                // unsuccessful first. On full success the account binder becomes an
                // AccountAccessor, using the local interface when it is one and a stub proxy over
                // the binder otherwise.
                SignInCoordinator coord = (SignInCoordinator) this.payload;
                SignInResponse response = (SignInResponse) this.target;
                ConnectionOutcome connectionResult = response.result;
                if (connectionResult.isSuccess()) {
                    ResolveResponse resolveResponse = response.response;
                    Checks.checkNotNull(resolveResponse);
                    connectionResult = resolveResponse.result;
                    if (connectionResult.isSuccess()) {
                        ClientHolder holder3 = coord.holder;
                        IBinder binder = resolveResponse.accountBinder;
                        AccountAccessor accessor = null;
                        if (binder != null) {
                            IInterface local = binder.queryLocalInterface(
                                    "com.google.android.gms.common.internal.IAccountAccessor");
                            if (local instanceof AccountAccessor) {
                                accessor = (AccountAccessor) local;
                            } else {
                                accessor = new AccountAccessorStub(binder, "com.google.android.gms.common.internal.IAccountAccessor", 4);
                            }
                        }
                        holder3.getClass();
                        Set scopes;
                        // Both a non-null accessor and scopes are needed, and either one missing
                        // fails the holder with outcome code 4. The connect happens only when kind
                        // 18 has already flagged the holder; otherwise accessor and scopes are
                        // just stored for that later step.
                        if (accessor != null && (scopes = coord.scopes) != null) {
                            holder3.accountAccessor = accessor;
                            holder3.scopes = scopes;
                            if (holder3.flagged) {
                                holder3.connection.connect(accessor, scopes);
                            }
                        } else {
                            Log.wtf("GoogleApiManager",
                                    "Received null response from onSignInSuccess",
                                    new Exception());
                            holder3.fail(new ConnectionOutcome(4));
                        }
                    } else {
                        Log.wtf("SignInCoordinator",
                                "Sign-in succeeded with resolve account failure: " + connectionResult,
                                new Exception());
                        coord.holder.fail(connectionResult);
                    }
                } else {
                    coord.holder.fail(connectionResult);
                }
                // Drained on every path, success or failure.
                coord.queue.drain();
                return;
            }
            case 20: {
                // Kind 20: acts only while the handler is resolving. An error with a resolution
                // PendingIntent launches GoogleApiActivity for result with request code 1;
                // otherwise the availability helper's own dialog, an updating dialog for code 18,
                // or the handler's handleResult takes the outcome.
                ResolutionHandler handler = (ResolutionHandler) this.payload;
                if (handler.resolving) {
                    ResultHolder holder = (ResultHolder) this.target;
                    ConnectionOutcome outcome = holder.result;
                    // Both a non-zero error code and a resolution are required; error code 0 with
                    // a resolution still takes the else branch.
                    if (outcome.errorCode != 0 && outcome.resolution != null) {
                        Activity activity = handler.getActivity();
                        PendingIntent resolution = outcome.resolution;
                        Checks.checkNotNull(resolution);
                        Intent intent = new Intent(activity, GoogleApiActivity.class);
                        intent.putExtra("pending_intent", resolution);
                        intent.putExtra("failing_client_id", holder.clientId);
                        intent.putExtra("notify_manager", false);
                        handler.host.startActivityForResult(intent, 1);
                    } else {
                        Activity activity = handler.getActivity();
                        int errorCode = outcome.errorCode;
                        // A non-null resolution intent from the availability helper means it can
                        // show its own error dialog for this code.
                        if (handler.availability.getErrorResolutionIntent(errorCode, activity, null) != null) {
                            handler.availability.showErrorDialog(activity, handler.host, errorCode, handler);
                        } else if (errorCode == 18) {
                            // Code 18 without a resolution intent: shows an indeterminate progress
                            // dialog and registers a receiver for package-added broadcasts on the
                            // application context, with a callback holding that dialog.
                            ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleLarge);
                            progressBar.setIndeterminate(true);
                            progressBar.setVisibility(View.VISIBLE);
                            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                            dialog.setView(progressBar);
                            dialog.setMessage(ErrorStrings.getMessage(activity, 18));
                            dialog.setPositiveButton("", null);
                            AlertDialog alert = dialog.create();
                            ApiAvailability.showDialog(activity, alert, "GooglePlayServicesUpdatingDialog", handler);
                            Context appContext = activity.getApplicationContext();
                            ConnectionCallback callback = new ConnectionCallback(this, alert);
                            IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
                            filter.addDataScheme("package");
                            GmsReceiver receiver = new GmsReceiver(0, callback);
                            // RECEIVER_EXPORTED is passed only on TIRAMISU and later; earlier
                            // releases use the two-argument registration.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                appContext.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
                            } else {
                                appContext.registerReceiver(receiver, filter);
                            }
                            // Stored after registration, so the receiver holds the same context it
                            // was registered with.
                            receiver.context = appContext;
                            // While the services package is no longer installing, the dialog is
                            // dismissed and the receiver unregistered at once.
                            if (!PackageUtils.isServicesPackageInstalling(appContext)) {
                                callback.dismiss();
                                receiver.unregister();
                            }
                        } else {
                            handler.handleResult(outcome, holder.clientId);
                        }
                    }
                }
                return;
            }
            case 21: {
                // Kind 21: returns the stored app set ID through the callback, replacing it with a
                // fresh random UUID when none is stored or it has expired. A new ID and its
                // creation time are each written with commit, and a failed commit reports an
                // AppSetIdException to onError instead of onSuccess.
                AppSetIdHelper helper = (AppSetIdHelper) this.target;
                AppSetIdCallback callback2 = (AppSetIdCallback) this.payload;
                Context context = helper.context;
                String id = context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE)
                        .getString("app_set_id", null);
                long lastUsedTime = helper.context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE)
                        .getLong("app_set_id_last_used_time", -1L);
                // The stored ID expires 390 days after it was last used.
                long time = 33696000000L + lastUsedTime;
                // No stored last-used time (-1): the expiry becomes -1, so any current time
                // exceeds it and a new ID is generated even when one is stored.
                if (lastUsedTime == -1) {
                    time = -1;
                }
                // Example: last used at 1,000,000 ms gives an expiry of 33,697,000,000 ms; any
                // current time past that forces a new ID.
                if (id == null || System.currentTimeMillis() > time) {
                    id = UUID.randomUUID().toString();
                    try {
                        // commit rather than apply is used so the boolean result shows whether the
                        // write reached storage, letting a failure end in onError.
                        if (!AppSetIdHelper.prefs(context).edit().putString("app_set_id", id).commit()) {
                            Log.e("AppSet", "Failed to store app set ID generated for App " + context.getPackageName());
                            throw new AppSetIdException("Failed to store the app set ID.");
                        }
                        AppSetIdHelper.refresh(context);
                        SharedPreferences preferences = AppSetIdHelper.prefs(context);
                        long currentTimeMillis = System.currentTimeMillis();
                        if (!preferences.edit().putLong("app_set_id_creation_time", currentTimeMillis).commit()) {
                            Log.e("AppSet", "Failed to store app set ID creation time for App " + context.getPackageName());
                            throw new AppSetIdException("Failed to store the app set ID creation time.");
                        }
                    } catch (AppSetIdException e15) {
                        callback2.onError(e15);
                        return;
                    }
                } else {
                    try {
                        // A reused ID still goes through refresh, and a failure there also ends in
                        // onError without onSuccess.
                        AppSetIdHelper.refresh(context);
                    } catch (AppSetIdException e15) {
                        callback2.onError(e15);
                        return;
                    }
                }
                callback2.onSuccess(new AppSetIdInfo(id, 1));
                return;
            }
            case 22: {
                // Kind 22: reports success with a Renderer built over the holder's reference;
                // requireNonNull makes a missing reference throw before the callback is called.
                ReferenceHolder holder = (ReferenceHolder) this.target;
                ResultCallback callback3 = (ResultCallback) this.payload;
                AtomicReference reference = holder.reference;
                Objects.requireNonNull(reference);
                callback3.onResult(new Renderer(reference), ResultStatus.SUCCESS);
                return;
            }
            case 23: {
                // Kind 23: runs a script in the WebView, first probing whether evaluateJavascript
                // works by running an empty function while JsSupport.supported is still null; when
                // unsupported the script is loaded as a javascript: URL instead.
                WebView view3 = (ScriptWebView) this.target;
                String js = (String) this.payload;
                boolean supported;
                synchronized (JsSupport.class) {
                    if (JsSupport.supported == null) {
                        try {
                            // An IllegalStateException from the probe marks the API unsupported;
                            // the result sits in a static field, so later runs skip the probe.
                            view3.evaluateJavascript("(function(){})()", null);
                            JsSupport.supported = Boolean.TRUE;
                        } catch (IllegalStateException e) {
                            JsSupport.supported = Boolean.FALSE;
                        }
                    }
                    // Read inside the class lock, so a thread racing the first probe never reads
                    // the field while it is still null.
                    supported = JsSupport.supported.booleanValue();
                }
                if (supported) {
                    view3.evaluateJavascript(js, null);
                } else {
                    view3.loadUrl("javascript:" + js);
                }
                return;
            }
            case 24: {
                // Kind 24: after ensuring the queue is started, reposts this same runnable to the
                // queue's handler when k60.j() returns true; otherwise it clears the task's
                // scheduled time and flushes only if a time was set.
                TaskQueue taskQueue = (TaskQueue) this.target;
                taskQueue.ensureStarted();
                if (k60.j()) {
                    taskQueue.handler().post(this);
                } else {
                    PendingTask task = (PendingTask) this.payload;
                    // A nonzero scheduledAt marks a pending flush; resetting it to 0 before
                    // flushing means a second run without a new schedule finds 0 and does nothing.
                    boolean hadPending = task.scheduledAt != 0L;
                    task.scheduledAt = 0L;
                    if (hadPending) {
                        task.flush();
                    }
                }
                return;
            }
            case 25:
                AppMeasurementDynamiteService.$r8$lambda$W3cgi1t5N0SU6fYxM9Fsh5qQfPc(
                        (AppMeasurementDynamiteService) this.target,
                        (com.google.android.gms.internal.measurement.r0_2) this.payload);
                return;
            case 26: {
                // Kind 26: starts the measurement runtime. It creates and stores the uploader,
                // config, event tracker, service task and remote client, runs the one-time inits,
                // logs startup hints, registers the trigger or batch receiver, resolves default
                // consent, checks stored app IDs, schedules trigger fetching and finally sets the
                // launch flag.
                MeasurementRuntime app = (MeasurementRuntime) this.payload;
                LaunchParams params2 = (LaunchParams) this.target;
                AnalyticsScheduler scheduler = app.scheduler;
                MeasurementRuntime.checkComponent(scheduler);
                scheduler.checkOnWorkerThread();
                SettingsReader settings2 = app.settings;
                settings2.app.getClass();
                Uploader uploader = new Uploader(app);
                uploader.initialize();
                app.uploader = uploader;
                com.google.android.gms.internal.measurement.w0_2 initParams = params2.initParams;
                // Without init params the config version passed to RuntimeConfig is 0.
                long configVersion = initParams == null ? 0L : initParams.y;
                RuntimeConfig config = new RuntimeConfig(app, params2.appIdentifier, configVersion);
                config.initialize();
                app.runtimeConfig = config;
                EventTracker tracker = new EventTracker(app);
                tracker.initialize();
                app.eventTracker = tracker;
                ServiceTask helper2 = new ServiceTask(app);
                helper2.initialize();
                app.serviceTask = helper2;
                MeasurementHelper measurementHelper = app.helper;
                // Each of the four init blocks below follows one pattern: throw if already
                // initialized, run init, increment the runtime's initializedComponents, then mark
                // initialized; the counter is compared with componentCount after the startup logs.
                if (measurementHelper.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                measurementHelper.init();
                measurementHelper.app.initializedComponents.incrementAndGet();
                measurementHelper.initialized = true;
                PrefsStore prefs = app.prefs;
                if (prefs.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                prefs.init();
                prefs.app.initializedComponents.incrementAndGet();
                prefs.initialized = true;
                RuntimeConfig config2 = app.runtimeConfig;
                if (config2.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                config2.init();
                config2.app.initializedComponents.incrementAndGet();
                config2.initialized = true;
                // The remote client is created and stored here, unlike the helper, prefs and
                // config it shares the init pattern with, which already hang off the runtime.
                RemoteServiceClient service = new RemoteServiceClient(app);
                service.initialize();
                app.remoteClient = service;
                if (service.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                service.init();
                service.app.initializedComponents.incrementAndGet();
                service.initialized = true;
                AppLogger logger = app.logger;
                MeasurementRuntime.checkComponent(logger);
                settings2.init();
                LogChannel info = logger.info;
                info.log(119002L, "App measurement initialized, version");
                MeasurementRuntime.checkComponent(logger);
                info.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String configAppId = config.getAppId();
                // The debug-app hint is logged only when no app ID override is set.
                if (TextUtils.isEmpty(app.appIdOverride)) {
                    boolean debug = measurementHelper.isDebugApp(configAppId, settings2.debugApp);
                    MeasurementRuntime.checkComponent(logger);
                    info.log(debug ? "Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none." : "To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app " + configAppId);
                }
                MeasurementRuntime.checkComponent(logger);
                logger.verbose.log("Debug-level message logging enabled");
                int expected = app.componentCount;
                AtomicInteger initializedCount = app.initializedComponents;
                // A mismatch means some component init did not increment the counter; it is logged
                // as an error and startup continues.
                if (expected != initializedCount.get()) {
                    MeasurementRuntime.checkComponent(logger);
                    logger.error.log(app.componentCount, initializedCount.get(), "Not all components initialized");
                }
                app.started = true;
                AnalyticsScheduler scheduler2 = app.scheduler;
                MeasurementRuntime.checkComponent(scheduler2);
                scheduler2.checkOnWorkerThread();
                FeatureFlag batching = FeatureFlags.BATCHING;
                boolean hasConditionalPropertiesSupport = false;
                // Conditional-property support needs the batching flag enabled and the remote
                // client reporting service state 2.
                if (settings2.isEnabled(null, batching)) {
                    MeasurementRuntime.checkClient(app.remoteClient);
                    if (app.remoteClient.serviceState() == 2) {
                        hasConditionalPropertiesSupport = true;
                    }
                }

                l9_2.b();
                boolean triggersEnabled = false;
                if (settings2.isEnabled(null, FeatureFlags.TRIGGER_URIS)) {
                    measurementHelper.checkOnWorkerThread();
                    if (measurementHelper.triggerApiState() == 1L) {
                        triggersEnabled = true;
                    }
                }
                // A single receiver is registered if either triggers or batching support is
                // available; the batches action is added only under the batching flag, and batches
                // are scheduled only with remote client support.
                if (triggersEnabled || hasConditionalPropertiesSupport) {
                    measurementHelper.checkOnWorkerThread();
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                    MeasurementRuntime measurement = measurementHelper.app;
                    if (measurement.settings.isEnabled(null, batching)) {
                        intentFilter.addAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
                    }
                    AppReceiver broadcastReceiver = new AppReceiver(measurement);
                    ReceiverCompat.register(measurement.context, broadcastReceiver, intentFilter);
                    AppLogger logger2 = measurement.logger;
                    MeasurementRuntime.checkComponent(logger2);
                    logger2.verbose.log("Registered app receiver");
                    if (hasConditionalPropertiesSupport) {
                        MeasurementRuntime.checkClient(app.remoteClient);
                        app.remoteClient.scheduleBatches((Long) FeatureFlags.BATCH_INTERVAL.get(null));
                    }
                }

                ConsentSettings consentSettings = prefs.getConsent();
                ConsentStatus allowAdStorage = settings2.getConsentStatus("google_analytics_default_allow_ad_storage", false);
                ConsentStatus allowAnalyticsStorage = settings2.getConsentStatus("google_analytics_default_allow_analytics_storage", false);
                ConsentStatus unset = ConsentStatus.UNINITIALIZED;
                ConsentType ct = ConsentType.ANALYTICS_STORAGE;
                com.google.android.gms.internal.measurement.w0_2 launchInitParams = params2.initParams;
                ConsentHandler consentHandler = app.consentHandler;

                ConsentSettings manifestConsent = null;
                // Manifest storage defaults apply when either one is set and the stored
                // consent_source (100 when absent) lets source -10 overwrite it per isValidSource.
                // Otherwise, with a getGmpAppId value and stored source 0, 10, 30 or 40, consent
                // is reset to an empty source -10 setting; with no such value, launch bundle
                // consent is used under source 30.
                if ((allowAdStorage != unset || allowAnalyticsStorage != unset) &&
                    ConsentSettings.isValidSource(-10, prefs.prefs().getInt("consent_source", 100))) {
                    EnumMap statuses = new EnumMap(ConsentType.class);
                    statuses.put(ConsentType.AD_STORAGE, allowAdStorage);
                    statuses.put(ct, allowAnalyticsStorage);
                    manifestConsent = new ConsentSettings(statuses, -10);
                } else if (!TextUtils.isEmpty(app.config().getGmpAppId()) &&
                           (consentSettings.source == 0 || consentSettings.source == 10 ||
                            consentSettings.source == 30 || consentSettings.source == 40)) {
                    MeasurementRuntime.checkModule(consentHandler);
                    ConsentSettings empty = new ConsentSettings(-10);
                    consentHandler.setConsent(empty, false);
                } else if (!settings2.isEnabled(null, FeatureFlags.GMP_APP_ID_ONLY) &&
                           TextUtils.isEmpty(app.config().getGmpAppId()) && launchInitParams != null) {
                    Bundle bundle = launchInitParams.E;
                    if (bundle != null &&
                        ConsentSettings.isValidSource(30, prefs.prefs().getInt("consent_source", 100))) {
                        ConsentSettings fromBundle =
                                ConsentSettings.fromBundle(30, bundle);
                        Iterator statuses = fromBundle.statuses.values().iterator();
                        boolean knownStatus = false;
                        while (statuses.hasNext()) {
                            // Only a bundle with at least one status other than UNINITIALIZED is
                            // adopted; an all-uninitialized bundle leaves manifestConsent null.
                            if ((ConsentStatus) statuses.next() != ConsentStatus.UNINITIALIZED) {
                                knownStatus = true;
                                break;
                            }
                        }
                        if (knownStatus) {
                            manifestConsent = fromBundle;
                        }
                    }
                }

                // An adopted manifest or bundle setting is stored and also becomes the one applied
                // below; otherwise the stored consent is applied unchanged.
                if (manifestConsent != null) {
                    MeasurementRuntime.checkModule(consentHandler);
                    consentHandler.setConsent(manifestConsent, true);
                    consentSettings = manifestConsent;
                }
                MeasurementRuntime.checkModule(consentHandler);
                consentHandler.applyConsent(consentSettings);

                prefs.checkOnWorkerThread();
                String serializedParams = prefs.prefs().getString("dma_consent_settings", null);
                // The dma consent source comes from the stored serialized params; when none are
                // stored, parse receives null.
                int consentSource = ConsentParams.parse(serializedParams).source;

                ConsentStatus defaultAdPersonalization =
                        settings2.getConsentStatus("google_analytics_default_allow_ad_personalization_signals", true);
                // The manifest ad personalization default is only logged here, not applied.
                if (defaultAdPersonalization != unset) {
                    MeasurementRuntime.checkComponent(logger);
                    logger.debug.log(defaultAdPersonalization,
                            "Default ad personalization consent from Manifest");
                }

                ConsentStatus defaultAdUserData =
                        settings2.getConsentStatus("google_analytics_default_allow_ad_user_data", true);
                // Mirrors the storage consent steps: the manifest ad-user-data default when source
                // -10 may overwrite, an empty reset for apps with a getGmpAppId value whose stored
                // source is 0 or 30, and otherwise values from the launch bundle.
                if (defaultAdUserData != unset &&
                    ConsentSettings.isValidSource(-10, consentSource)) {
                    MeasurementRuntime.checkModule(consentHandler);
                    EnumMap dmaStatuses = new EnumMap(ConsentType.class);
                    dmaStatuses.put(ConsentType.AD_USER_DATA, defaultAdUserData);
                    consentHandler.setDmaConsent(new ConsentParams(dmaStatuses, -10, null, null), true);
                } else if (!TextUtils.isEmpty(app.config().getGmpAppId()) &&
                           (consentSource == 0 || consentSource == 30)) {
                    MeasurementRuntime.checkModule(consentHandler);
                    consentHandler.setDmaConsent(new ConsentParams((Boolean) null, -10, (Boolean) null, (String) null), true);
                } else {
                    if (TextUtils.isEmpty(app.config().getGmpAppId()) && launchInitParams != null) {
                        Bundle bundle = launchInitParams.E;
                        if (bundle != null && ConsentSettings.isValidSource(30, consentSource)) {
                            ConsentParams fromBundle =
                                    ConsentParams.fromBundle(30, bundle);
                            Iterator statuses = fromBundle.statuses.values().iterator();
                            boolean knownStatus = false;
                            while (statuses.hasNext()) {
                                if ((ConsentStatus) statuses.next() != ConsentStatus.UNINITIALIZED) {
                                    knownStatus = true;
                                    break;
                                }
                            }
                            if (knownStatus) {
                                MeasurementRuntime.checkModule(consentHandler);
                                consentHandler.setDmaConsent(fromBundle, true);
                            }
                        }
                    }
                    // Runs independently of the bundle step above: a bundle personalized-ads value
                    // becomes the allow_personalized_ads user property only while no ad
                    // personalization value is stored.
                    if (TextUtils.isEmpty(app.config().getGmpAppId()) && launchInitParams != null) {
                        Bundle bundle = launchInitParams.E;
                        if (bundle != null && prefs.adPersonalization.get() == null) {
                            Boolean personalizedAds =
                                    ConsentParams.getPersonalizedAds(bundle);
                            if (personalizedAds != null) {
                                MeasurementRuntime.checkModule(consentHandler);
                                consentHandler.setUserProperty(launchInitParams.C, "allow_personalized_ads",
                                        personalizedAds.toString(), false);
                            }
                        }
                    }
                }

                Boolean tcfEnabled = settings2.getBoolean("google_analytics_tcf_data_enabled");
                // A missing tcf setting counts as enabled.
                if (tcfEnabled == null || tcfEnabled.booleanValue()) {
                    MeasurementRuntime.checkComponent(logger);
                    logger.verbose.log("TCF client enabled.");
                    MeasurementRuntime.checkModule(consentHandler);
                    consentHandler.checkOnWorkerThread();
                    MeasurementRuntime runtime = consentHandler.app;
                    AppLogger runtimeLogger = runtime.logger;
                    MeasurementRuntime.checkComponent(runtimeLogger);
                    runtimeLogger.verbose.log("Register tcfPrefChangeListener.");
                    // The listener and its delayed task are created only once and reused;
                    // registration and refresh happen on each pass through this branch.
                    if (consentHandler.tcfListener == null) {
                        consentHandler.tcfTask = new DelayedTask(consentHandler, runtime, 2);
                        consentHandler.tcfListener = new w4_2(1, consentHandler);
                    }
                    PrefsStore runtimePrefs = runtime.prefs;
                    MeasurementRuntime.checkStore(runtimePrefs);
                    runtimePrefs.tcfPrefs().registerOnSharedPreferenceChangeListener(consentHandler.tcfListener);
                    MeasurementRuntime.checkModule(consentHandler);
                    consentHandler.refreshTcfData();
                }

                so1 firstOpenStore = prefs.firstOpenStore;
                long storedFirstOpen = firstOpenStore.a();
                long firstOpenApplicationTs = app.firstOpenTime;
                // A stored value of 0 means first open was never recorded, so the runtime's
                // first-open time is persisted.
                if (storedFirstOpen == 0L) {
                    MeasurementRuntime.checkComponent(logger);
                    logger.debug.log(firstOpenApplicationTs, "Persisting first open");
                    firstOpenStore.b(firstOpenApplicationTs);
                }

                MeasurementRuntime.checkModule(consentHandler);
                ConsentDelegate delegate = consentHandler.consentDelegate;
                // The trigger state is cleared only when the delegate is enabled and reports that
                // a reset is needed.
                if (delegate.isEnabled() && delegate.needsReset()) {
                    PrefsStore delegatePrefs = delegate.app.prefs;
                    MeasurementRuntime.checkStore(delegatePrefs);
                    delegatePrefs.triggerState.set(null);
                }

                // When isEnabled is false but isMeasurementEnabled is true, each missing
                // permission and, outside instant apps and service-side runs, each unregistered
                // component is logged, followed by the uploading error; with both false nothing is
                // logged.
                if (!app.isEnabled()) {
                    if (app.isMeasurementEnabled()) {
                        if (!measurementHelper.hasPermission("android.permission.INTERNET")) {
                            MeasurementRuntime.checkComponent(logger);
                            logger.error.log("App is missing INTERNET permission");
                        }
                        if (!measurementHelper.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                            MeasurementRuntime.checkComponent(logger);
                            logger.error.log("App is missing ACCESS_NETWORK_STATE permission");
                        }
                        Context context2 = app.context;
                        if (!PackageInfoHelper.get(context2).isInstantApp() &&
                            !settings2.isServiceSide()) {
                            if (!MeasurementHelper.isReceiverRegistered(context2)) {
                                MeasurementRuntime.checkComponent(logger);
                                logger.error.log("AppMeasurementReceiver not registered/enabled");
                            }
                            if (!MeasurementHelper.isServiceRegistered(context2)) {
                                MeasurementRuntime.checkComponent(logger);
                                logger.error.log("AppMeasurementService not registered/enabled");
                            }
                        }
                        MeasurementRuntime.checkComponent(logger);
                        logger.error.log("Uploading is not possible. App measurement disabled");
                    }
                } else {
                    boolean isEmpty = TextUtils.isEmpty(app.config().getGmpAppId());
                    AppIdStore appIdStore = prefs.appInstanceIdStore;
                    // App ID bookkeeping runs when getGmpAppId is non-empty, or when getAdMobAppId
                    // is non-empty while the GMP-only flag is off.
                    if (!isEmpty ||
                        (!settings2.isEnabled(null, FeatureFlags.GMP_APP_ID_ONLY) &&
                         !TextUtils.isEmpty(app.config().getAdMobAppId()))) {
                        FeatureFlag gmpOnly = FeatureFlags.GMP_APP_ID_ONLY;
                        boolean dropped;
                        // Under GMP-only, a change counts only when both the current and stored
                        // IDs are non-empty and differ; a stored empty ID, for example, never
                        // triggers a reset.
                        if (settings2.isEnabled(null, gmpOnly)) {
                            String appId = app.config().getGmpAppId();
                            prefs.checkOnWorkerThread();
                            String previousGmpAppId = prefs.prefs().getString("gmp_app_id", null);
                            boolean emptyAppId = TextUtils.isEmpty(appId);
                            boolean emptyPrev = TextUtils.isEmpty(previousGmpAppId);
                            if (!emptyAppId && !emptyPrev) {
                                Checks.checkNotNull(appId);
                                dropped = !appId.equals(previousGmpAppId);
                            } else {
                                dropped = false;
                            }
                        } else {
                            String gmp = app.config().getGmpAppId();
                            prefs.checkOnWorkerThread();
                            String prevGmp = prefs.prefs().getString("gmp_app_id", null);
                            String admob = app.config().getAdMobAppId();
                            prefs.checkOnWorkerThread();
                            String prevAdmob = prefs.prefs().getString("admob_app_id", null);
                            dropped = measurementHelper.appIdChanged(gmp, prevGmp, admob, prevAdmob);
                        }
                        if (dropped) {
                            MeasurementRuntime.checkComponent(logger);
                            logger.info.log("Rechecking which service to use due to a GMP App Id change");
                            prefs.checkOnWorkerThread();

                            // measurement_enabled is read before the clear and written back
                            // afterwards, so that one key survives while every other stored key is
                            // dropped.
                            Boolean measurementEnabled =
                                    prefs.prefs().contains("measurement_enabled")
                                            ? prefs.prefs()
                                                    .getBoolean("measurement_enabled", true)
                                            : null;

                            SharedPreferences.Editor editor =
                                    prefs.prefs().edit();
                            editor.clear();
                            editor.apply();

                            if (measurementEnabled != null) {
                                prefs.checkOnWorkerThread();
                                SharedPreferences.Editor enabledEditor = prefs.prefs().edit();
                                enabledEditor.putBoolean("measurement_enabled", measurementEnabled);
                                enabledEditor.apply();
                            }

                            // Besides prefs, the event store and service task are cleared, first
                            // open is re-persisted with the runtime's time and the app instance ID
                            // is dropped.
                            app.eventStore().clear();
                            app.serviceTask.clear();
                            app.serviceTask.reset();
                            firstOpenStore.b(firstOpenApplicationTs);
                            appIdStore.set(null);
                        }

                        String gmpAppId = app.config().getGmpAppId();
                        prefs.checkOnWorkerThread();
                        SharedPreferences.Editor editor2 =
                                prefs.prefs().edit();
                        editor2.putString("gmp_app_id", gmpAppId);
                        editor2.apply();

                        // Under GMP-only the stored admob_app_id is overwritten with null.
                        String admobAppId = settings2.isEnabled(null, gmpOnly)
                                ? null
                                : app.config().getAdMobAppId();
                        prefs.checkOnWorkerThread();
                        SharedPreferences.Editor editor3 =
                                prefs.prefs().edit();
                        editor3.putString("admob_app_id", admobAppId);
                        editor3.apply();
                    }

                    // Without analytics storage consent the app instance ID is cleared before it
                    // is copied into the consent handler, so the handler receives null.
                    if (!prefs.getConsent().isGranted(ct)) {
                        appIdStore.set(null);
                    }
                    MeasurementRuntime.checkModule(consentHandler);
                    String appInstanceId = appIdStore.get();
                    consentHandler.appInstanceId.set(appInstanceId);

                    // Probes for the remote config class; only when it is absent and a rollout
                    // value is stored is a warning logged and the value cleared.
                    try {
                        measurementHelper.app
                                .context
                                .getClassLoader()
                                .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                    } catch (ClassNotFoundException e16) {
                        AppIdStore rolloutStore = prefs.rolloutStore;
                        if (!TextUtils.isEmpty(rolloutStore.get())) {
                            MeasurementRuntime.checkComponent(logger);
                            logger.warning.log("Remote config removed with active feature rollouts");
                            rolloutStore.set(null);
                        }
                    }

                    if (!TextUtils.isEmpty(app.config().getGmpAppId()) ||
                        (!settings2.isEnabled(null, FeatureFlags.GMP_APP_ID_ONLY) &&
                         !TextUtils.isEmpty(app.config().getAdMobAppId()))) {
                        boolean enabled = app.isMeasurementEnabled();
                        SharedPreferences preferences = prefs.preferences;
                        // Deferred collection is set to the inverse of measurement enabled only
                        // when neither prefs nor settings define it; a null preferences object
                        // counts as undefined.
                        if ((preferences == null ||
                             !preferences.contains("deferred_analytics_collection")) &&
                            !settings2.hasCollectionDeferralSetting()) {
                            prefs.setDeferredCollection(!enabled);
                        }
                        if (enabled) {
                            MeasurementRuntime.checkModule(consentHandler);
                            consentHandler.startCollection();
                        }
                        SessionManager sessionManager = app.sessionManager;
                        MeasurementRuntime.checkModule(sessionManager);
                        sessionManager.timer.restart();
                        app.remoteService().requestAppInstanceId(new AtomicReference<>());
                        app.remoteService().sendConsentUpdate(prefs.consentStore.read());
                    }
                }

                l9_2.b();
                if (settings2.isEnabled(null, FeatureFlags.TRIGGER_URIS)) {
                    measurementHelper.checkOnWorkerThread();
                    if (measurementHelper.triggerApiState() == 1L) {
                        // Delay example: a 10-second boot delay, 2000 ms jitter and 8000 ms uptime
                        // give 10000 + 2000 - 8000 = 4000 ms; with 60000 ms uptime the sum is
                        // negative and the 500 ms floor applies. Jitter ranges from 0 to 4999 ms.
                        long defaultTriggerDelay =
                                ((Integer) FeatureFlags.TRIGGER_BOOT_DELAY_SECONDS.get(null)).intValue();
                        int maxJitter = new Random().nextInt(5000);
                        app.clock.getClass();
                        long delayMs = Math.max(
                                500L,
                                defaultTriggerDelay * 1000L + maxJitter -
                                        SystemClock.elapsedRealtime());
                        // Only delays above the 500 ms floor are logged.
                        if (delayMs > 500L) {
                            MeasurementRuntime.checkComponent(logger);
                            logger.debug.log(delayMs,
                                    "Waiting to fetch trigger URIs until some time after boot. Delay in millis");
                        }
                        MeasurementRuntime.checkModule(consentHandler);
                        consentHandler.checkOnWorkerThread();
                        // The trigger task is created lazily once and then scheduled with the new
                        // delay.
                        if (consentHandler.triggerTask == null) {
                            consentHandler.triggerTask = new DelayedTask(consentHandler, consentHandler.app, 0);
                        }
                        consentHandler.triggerTask.schedule(delayMs);
                    }
                }

                // Set last, so an exception anywhere above leaves the launch flag unset.
                prefs.launchFlag.set(true);
                return;
            }
            case 27: {
                // Kind 27: a null value removes the conditional event from the origin app's
                // descriptor and a non-null value adds it; an origin app unknown to findApp leaves
                // everything unchanged. The origin app must be non-null in either branch.
                TriggerHub triggerHandler = (TriggerHub) this.payload;
                triggerHandler.service.ensureReady();
                ConditionalEvent message = (ConditionalEvent) this.target;
                Object value = message.value.get();
                EventDispatcher measurementManagerService = triggerHandler.service;
                if (value == null) {
                    String str = message.originApp;
                    Checks.checkNotNull(str);
                    EventDescriptor event2 = measurementManagerService.findApp(str);
                    if (event2 != null) {
                        measurementManagerService.removeConditional(message, event2);
                    }
                } else {
                    String str2 = message.originApp;
                    Checks.checkNotNull(str2);
                    EventDescriptor event3 = measurementManagerService.findApp(str2);
                    if (event3 != null) {
                        measurementManagerService.addConditional(message, event3);
                    }
                }
                return;
            }
            case 28: {
                // Kind 28: stores the new instance ID and calls onInstanceIdChanged only when a
                // previous non-null ID differs. Example: null to abc is no change, abc to abc is
                // no change, abc to def is a change.
                MeasurementRuntime app2 = ((ConsentHandler) this.target).app;
                RuntimeConfig config3 = app2.config();
                String newInstanceId = (String) this.payload;
                String previousInstanceId = config3.instanceId;
                boolean changed = previousInstanceId != null &&
                        !previousInstanceId.equals(newInstanceId);
                config3.instanceId = newInstanceId;
                if (changed) {
                    app2.config().onInstanceIdChanged();
                }
                return;
            }
            default: {
                // Kinds outside 0 to 28: on Android R and later, queues each registered batch
                // whose id has no stored trigger timestamp or an older one than the batch's, then
                // schedules an upload; on earlier releases nothing happens beyond the thread
                // check.
                ConsentHandler handler = (ConsentHandler) this.target;
                handler.checkOnWorkerThread();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    List<BatchInfo> batches = (List<BatchInfo>) this.payload;
                    PrefsStore prefsStore2 = handler.app.prefs;
                    MeasurementRuntime.checkStore(prefsStore2);
                    SparseArray sparseArray2 = prefsStore2.getTriggerTimestamps();
                    for (BatchInfo registeredBatch : batches) {
                        int id2 = registeredBatch.id;
                        // Example: stored timestamp 100 for id 7 and a batch with timestamp 150 is
                        // queued; a batch with timestamp 100 is not.
                        if (!sparseArray2.contains(id2) ||
                            ((Long) sparseArray2.get(id2)).longValue() < registeredBatch.timestamp) {
                            handler.pendingBatches().add(registeredBatch);
                        }
                    }
                    // Scheduled even when no batch was added in the loop.
                    handler.scheduleBatchUpload();
                }
                return;
            }
        }
    }
}
