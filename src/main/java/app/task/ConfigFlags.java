package app.task;

/** The client's config flags, and the reader of their values. */
public class ConfigFlags {
    public static final ConfigFlag reconnectOnTimeout = new ConfigFlag(true);
    public static final ConfigFlag reconnectDelayMillis = new ConfigFlag(60_000L);
    public static final ConfigFlag triggerUriTtlMillis = new ConfigFlag(14 * 24 * 3600_000L);

    public boolean isEnabled(String appId, ConfigFlag flag) {
        return (Boolean) flag.get(appId);
    }
}
