/*
 * Builds the runtime's components in field order, then queues the launch (dispatch kind 26) with
 * its params on the worker thread, so the constructor returns before any component is initialized.
 * The uploader, config, tracker, service task and remote client start out null, and the check
 * methods throw when one is still missing. isEnabled and isMeasurementEnabled read permissions,
 * manifest declarations and preferences on each call.
 */
package analytics;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicInteger;

import dispatch.DispatchRunnable;
import time.TimeSource;
import wrappers.PackageInfoHelper;

/** The app's measurement runtime: built here, started on its scheduler's worker (kind 26). */
public class MeasurementRuntime {
    public final Context context;
    public final AnalyticsScheduler scheduler = new AnalyticsScheduler();
    public final SettingsReader settings;
    public final AppLogger logger = new AppLogger();
    public final MeasurementHelper helper = new MeasurementHelper(this);
    public final PrefsStore prefs = new PrefsStore(this);
    public final ConsentHandler consentHandler = new ConsentHandler(this);
    public final SessionManager sessionManager = new SessionManager();
    public final TimeSource clock = System::currentTimeMillis;
    /**
     * Incremented as the launch initializes each component; componentCount gives the expected
     * total.
     */
    public final AtomicInteger initializedComponents = new AtomicInteger();
    /** Kind 26 inits four components: helper, prefs, config and remote client. */
    public final int componentCount = 4;
    /**
     * Wall-clock time at which this object was built, not the time the launch ran.
     */
    public final long firstOpenTime = System.currentTimeMillis();
    public String appIdOverride;
    public Uploader uploader;
    public RuntimeConfig runtimeConfig;
    public EventTracker eventTracker;
    public ServiceTask serviceTask;
    public RemoteServiceClient remoteClient;
    public volatile boolean started;

    public MeasurementRuntime(Context context, LaunchParams params) {
        this.context = context;
        // Built in the constructor body, after context is assigned.
        settings = new SettingsReader(this);
        // Posted after every field is assigned, so the launch sees a fully built runtime; it runs
        // later on the worker thread, not inside the constructor.
        scheduler.post(new DispatchRunnable(this, 26, params), 0);
    }

    /**
     * Throws while a component is still null; the typed checks below all delegate to this one.
     */
    public static void checkComponent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkModule(Object module) {
        checkComponent(module);
    }

    public static void checkStore(PrefsStore store) {
        checkComponent(store);
    }

    public static void checkClient(RemoteServiceClient client) {
        checkComponent(client);
    }

    public RuntimeConfig config() {
        return runtimeConfig;
    }

    public EventTracker eventStore() {
        return eventTracker;
    }

    public RemoteServiceClient remoteService() {
        return remoteClient;
    }

    /** Uploads are possible: network permissions, and the receiver and service declared. */
    public boolean isEnabled() {
        // Needs both network permissions, then an instant app, service-side settings, or the
        // receiver and the service both declared and enabled. Because && binds tighter than ||, an
        // installed app with only the receiver enabled fails.
        return helper.hasPermission("android.permission.INTERNET")
                && helper.hasPermission("android.permission.ACCESS_NETWORK_STATE")
                && (PackageInfoHelper.get(context).isInstantApp() || settings.isServiceSide()
                        || MeasurementHelper.isReceiverRegistered(context) && MeasurementHelper.isServiceRegistered(context));
    }

    /** The collection switch: the stored measurement_enabled, else the manifest's, else on. */
    public boolean isMeasurementEnabled() {
        SharedPreferences p = prefs.prefs();
        Boolean manifest = settings.getBoolean("firebase_analytics_collection_enabled");
        // A stored measurement_enabled wins even when it is false. Without one, a missing manifest
        // flag means enabled; for example, nothing stored and a manifest value of false gives
        // false.
        return p.contains("measurement_enabled") ? p.getBoolean("measurement_enabled", true) : manifest == null || manifest;
    }
}
