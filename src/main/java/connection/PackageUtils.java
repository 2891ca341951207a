package connection;

import android.content.Context;
import android.content.pm.PackageInstaller;

/** Package state of the services app. */
public class PackageUtils {
    /** Whether the services package is being installed or updated right now. */
    public static boolean isServicesPackageInstalling(Context context) {
        for (PackageInstaller.SessionInfo s : context.getPackageManager().getPackageInstaller().getAllSessions()) {
            if ("com.google.android.gms".equals(s.getAppPackageName())) {
                return true;
            }
        }
        return false;
    }
}
