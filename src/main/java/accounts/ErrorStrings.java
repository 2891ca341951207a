/*
 * Turns a connection error code into user-facing text led by the app's label from the package
 * manager. Codes 1, 2 and 3 have their own wording, and any other code is quoted in a generic
 * message.
 */
package accounts;

import android.content.Context;

/** User-facing text for connection error codes. */
public class ErrorStrings {
    public static String getMessage(Context context, int code) {
        CharSequence app = context.getApplicationInfo().loadLabel(context.getPackageManager());
        switch (code) {
            case 1: return app + " needs services that are not installed.";
            case 2: return app + " needs services that must be updated.";
            case 3: return app + " needs services that are disabled.";
            // Code 18 is the only message without the app label.
            case 18: return "Updating services\u2026";
            default: return app + " could not connect to its services (error " + code + ").";
        }
    }
}
