/*
 * Gathers the runtime's environment checks: permissions held by the caller or this app, the SDK
 * level, measurement components declared and enabled in the manifest, and comparisons of app ids.
 * Each check reads only the platform or its arguments and keeps no state of its own.
 */
package analytics;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

/** Permission, component and app-id checks. */
public class MeasurementHelper extends Component {
    MeasurementHelper(MeasurementRuntime app) {
        super(app);
    }

    public boolean isDebugApp(String appId, String debugApp) {
        // A null appId never matches, not even a null debugApp.
        return appId != null && appId.equals(debugApp);
    }

    /** 1 when trigger URIs are usable: API 33 and up with the attribution permission. */
    public long triggerApiState() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && hasPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION") ? 1L : 0L;
    }

    public boolean hasPermission(String permission) {
        return app.context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isReceiverRegistered(Context context) {
        return declared(context, "AppMeasurementReceiver", true);
    }

    public static boolean isServiceRegistered(Context context) {
        return declared(context, "AppMeasurementService", false);
    }

    private static boolean declared(Context context, String name, boolean receiver) {
        // Names the measurement class inside this app's own package.
        ComponentName c = new ComponentName(context, "com.google.android.gms.measurement." + name);
        PackageManager pm = context.getPackageManager();
        try {
            // enabled reflects the component's manifest enabled flag, so a component that is
            // declared but disabled counts as not registered.
            return receiver ? pm.getReceiverInfo(c, 0).enabled : pm.getServiceInfo(c, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The identifying id (GMP, else AdMob) changed from a stored one. */
    public boolean appIdChanged(String gmp, String prevGmp, String admob, String prevAdmob) {
        // Falls back to the AdMob id when the GMP id is empty. For example, gmp "" with admob "a"
        // against prevGmp "g" compares "a" with "g" and reports a change.
        String id = TextUtils.isEmpty(gmp) ? admob : gmp;
        String prev = TextUtils.isEmpty(prevGmp) ? prevAdmob : prevGmp;
        // When either the current or the stored id is empty, the result is no change.
        return !TextUtils.isEmpty(id) && !TextUtils.isEmpty(prev) && !id.equals(prev);
    }
}
