package analytics;

/** The app's ids: package name, GMP app id (from the launch) and AdMob app id (from the manifest). */
public class RuntimeConfig extends Component {
    final String gmpAppId;
    final long version;
    public String instanceId;

    public RuntimeConfig(MeasurementRuntime app, String gmpAppId, long version) {
        super(app);
        this.gmpAppId = gmpAppId;
        this.version = version;
    }

    public String getAppId() {
        return app.context.getPackageName();
    }

    public String getGmpAppId() {
        return gmpAppId;
    }

    public String getAdMobAppId() {
        return app.settings.meta.getString("com.google.android.gms.ads.APPLICATION_ID");
    }

    /** Events queued under the previous instance id are dropped. */
    public void onInstanceIdChanged() {
        app.logger.info.log("App instance id changed");
        app.eventStore().clear();
    }
}
