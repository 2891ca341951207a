package analytics;

import com.google.android.gms.internal.measurement.w0_2;

/** What the runtime starts with: optional init params and the GMP app id. */
public class LaunchParams {
    public final w0_2 initParams;
    public final String appIdentifier;

    public LaunchParams(w0_2 initParams, String appIdentifier) {
        this.initParams = initParams;
        this.appIdentifier = appIdentifier;
    }
}
