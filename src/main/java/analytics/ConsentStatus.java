package analytics;

public enum ConsentStatus {
    UNINITIALIZED, GRANTED, DENIED;

    /** A launch-bundle value: "granted" or "denied", anything else UNINITIALIZED. */
    static ConsentStatus of(String value) {
        return "granted".equals(value) ? GRANTED : "denied".equals(value) ? DENIED : UNINITIALIZED;
    }
}
