/*
 * Shared default flag values; each can be changed at run time or overridden for a single read
 * through FeatureFlag.get.
 */
package analytics;

/** The runtime's feature flags and their defaults. */
public final class FeatureFlags {
    public static final FeatureFlag<Boolean> BATCHING = new FeatureFlag<>(false);
    public static final FeatureFlag<Boolean> TRIGGER_URIS = new FeatureFlag<>(false);
    public static final FeatureFlag<Boolean> GMP_APP_ID_ONLY = new FeatureFlag<>(false);
    /**
     * One hour in milliseconds: 60 × 60 × 1000 = 3600000.
     */
    public static final FeatureFlag<Long> BATCH_INTERVAL = new FeatureFlag<>(3600000L);
    /**
     * Counted in seconds, unlike the millisecond interval above.
     */
    public static final FeatureFlag<Integer> TRIGGER_BOOT_DELAY_SECONDS = new FeatureFlag<>(90);
}
