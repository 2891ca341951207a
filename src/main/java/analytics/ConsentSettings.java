package analytics;

import android.os.Bundle;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

/** Storage consent and the source it came from (a lower source wins). */
public class ConsentSettings {
    public final EnumMap<ConsentType, ConsentStatus> statuses = new EnumMap<>(ConsentType.class);
    public int source;

    public ConsentSettings(Map<ConsentType, ConsentStatus> statuses, int source) {
        this.statuses.putAll(statuses);
        this.source = source;
    }

    public ConsentSettings(int source) {
        this.source = source;
    }

    /** A proposed source may replace an equal or higher stored one. */
    public static boolean isValidSource(int proposed, int stored) {
        return proposed <= stored;
    }

    public static ConsentSettings fromBundle(int source, Bundle bundle) {
        return read(new ConsentSettings(source), bundle, ConsentType.AD_STORAGE, ConsentType.ANALYTICS_STORAGE);
    }

    static <T extends ConsentSettings> T read(T settings, Bundle bundle, ConsentType... types) {
        for (ConsentType t : types) {
            settings.statuses.put(t, ConsentStatus.of(bundle.getString(t.name().toLowerCase(Locale.ROOT))));
        }
        return settings;
    }

    /** Reads statuses stored as {@code statuses.toString()}. */
    static <T extends ConsentSettings> T parse(T settings, String stored) {
        if (stored != null) {
            for (String entry : stored.replaceAll("[{} ]", "").split(",")) {
                String[] kv = entry.split("=");
                if (kv.length == 2) {
                    settings.statuses.put(ConsentType.valueOf(kv[0]), ConsentStatus.valueOf(kv[1]));
                }
            }
        }
        return settings;
    }

    /** Only an explicit denial withholds consent. */
    public boolean isGranted(ConsentType type) {
        return statuses.get(type) != ConsentStatus.DENIED;
    }
}
