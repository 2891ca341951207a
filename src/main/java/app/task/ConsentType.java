/*
 * The consent types ConsentState tracks; PersistedState reads each one from preferences by its
 * name.
 */
package app.task;

public enum ConsentType {
    ANALYTICS_STORAGE
}
