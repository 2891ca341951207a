package app.task;

/** DMA consent from a source, stored as "source:value". */
public class DmaConsentSettings {
    final int source;
    final String serialized;

    public DmaConsentSettings(int source, String value) {
        this.source = source;
        this.serialized = source + ":" + value;
    }

    /** Nothing stored (null) gives source 100, which any real source overrides. */
    public static DmaConsentSettings parse(String serialized) {
        if (serialized == null) {
            return new DmaConsentSettings(100, null);
        }
        int colon = serialized.indexOf(':');
        return new DmaConsentSettings(Integer.parseInt(serialized.substring(0, colon)), serialized.substring(colon + 1));
    }

    @Override
    public String toString() {
        return serialized;
    }
}
