package app.task;

public enum ConsentType {
    AD_STORAGE, ANALYTICS_STORAGE
}
