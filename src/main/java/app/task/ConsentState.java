package app.task;

import java.util.EnumMap;
import java.util.Map;

/** Consent per type, set by a source; a lower source number takes precedence. */
public class ConsentState {
    public final Map<ConsentType, Boolean> values = new EnumMap<>(ConsentType.class);
    public final int source;

    public ConsentState(int source) {
        this.source = source;
    }

    /** An unset type counts as granted. */
    public boolean isGranted(ConsentType type) {
        return values.getOrDefault(type, true);
    }

    static boolean canOverride(int proposedSource, int storedSource) {
        return proposedSource <= storedSource;
    }
}
