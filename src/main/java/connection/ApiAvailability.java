/*
 * Maps a connection error code to an intent that can fix it and shows that fix in an alert dialog.
 * showErrorDialog asks getErrorResolutionIntent for the intent. It then builds a dialog whose
 * message comes from ErrorStrings and whose OK button hands the intent to the host with request
 * code 2. Finally showDialog attaches the dialog to the activity and shows it.
 */
package connection;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import accounts.ErrorStrings;
import api.ActivityHost;

/** Finds and shows the fix for a connection error code. */
public class ApiAvailability {
    private static final String GMS = "com.google.android.gms";

    /** The intent that fixes {@code code}, or null when the user cannot fix it. */
    public Intent getErrorResolutionIntent(int code, Context context, String tag) {
        // Codes 1 and 2 open the store listing of the services package, and setPackage limits that
        // intent to the store app. Code 3 opens the package's details screen in system settings.
        switch (code) {
            case 1:
            case 2:
                return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + GMS)).setPackage("com.android.vending");
            case 3:
                return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", GMS, null));
            default:
                return null;
        }
    }

    public void showErrorDialog(Activity activity, ActivityHost host, int code, DialogInterface.OnCancelListener listener) {
        Intent fix = getErrorResolutionIntent(code, activity, null);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(ErrorStrings.getMessage(activity, code))
                .setPositiveButton(android.R.string.ok, (d, w) -> host.startActivityForResult(fix, 2))
                .create();
        showDialog(activity, dialog, "GooglePlayServicesErrorDialog", listener);
    }

    public static void showDialog(Activity activity, Dialog dialog, String tag, DialogInterface.OnCancelListener listener) {
        // The owner and the cancel listener are set before show, so a cancel by the user reaches
        // the listener.
        dialog.setOwnerActivity(activity);
        dialog.setOnCancelListener(listener);
        dialog.show();
    }
}
