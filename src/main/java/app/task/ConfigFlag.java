package app.task;

/** One config value; the same for every app id. */
public class ConfigFlag {
    public volatile Object value;

    public ConfigFlag(Object value) {
        this.value = value;
    }

    public Object get(String appId) {
        return value;
    }
}
