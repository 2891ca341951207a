/*
 * Wraps the "first_run_time" key of the host's preferences when built; getPreferences needs the
 * host's context to be set already.
 */
package app.task;

import com.google.android.gms.internal.ads.so1;

public class UploadSettings extends UploadComponent {
    public final so1 firstRunTime;

    UploadSettings(UploadController controller) {
        super(controller);
        firstRunTime = new so1(controller.host.persistedState.getPreferences(), "first_run_time");
    }
}
