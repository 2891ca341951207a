/*
 * Answers questions about the app's package from the given context. get builds a new helper on
 * every call.
 */
package wrappers;

import android.content.Context;
import android.os.Build;

/** Facts about the app's package. */
public class PackageInfoHelper {
    private final Context context;

    private PackageInfoHelper(Context context) {
        this.context = context;
    }

    public static PackageInfoHelper get(Context context) {
        return new PackageInfoHelper(context);
    }

    public boolean isInstantApp() {
        // Below Android O the platform method does not exist, so the check short-circuits to
        // false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.getPackageManager().isInstantApp();
    }
}
