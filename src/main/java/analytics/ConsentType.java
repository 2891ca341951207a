package analytics;

/** Consent types; the lower-case name is the launch-bundle key. */
public enum ConsentType {
    AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA
}
