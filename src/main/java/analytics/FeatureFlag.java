package analytics;

/** A feature flag; its value can be changed at run time. */
public class FeatureFlag<T> {
    public volatile T value;

    public FeatureFlag(T value) {
        this.value = value;
    }

    /** The override when non-null, else the value. */
    @SuppressWarnings("unchecked")
    public T get(Object override) {
        return override != null ? (T) override : value;
    }
}
