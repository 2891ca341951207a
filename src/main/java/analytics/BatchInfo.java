package analytics;

/** A batch the service registered, with its timestamp. */
public class BatchInfo {
    public final int id;
    public final long timestamp;

    public BatchInfo(int id, long timestamp) {
        this.id = id;
        this.timestamp = timestamp;
    }
}
