package analytics;

import android.os.Bundle;

import java.util.Map;

/** DMA consent (ad user data) and its source; stored as "source;statuses". */
public class ConsentParams extends ConsentSettings {
    /** The last two values are not used here. */
    public ConsentParams(Map<ConsentType, ConsentStatus> statuses, int source, Boolean flag, String detail) {
        super(statuses, source);
    }

    public ConsentParams(Boolean adUserData, int source, Boolean flag, String detail) {
        super(source);
        if (adUserData != null) {
            statuses.put(ConsentType.AD_USER_DATA, adUserData ? ConsentStatus.GRANTED : ConsentStatus.DENIED);
        }
    }

    /** Null (nothing stored) gives source 100, the weakest. */
    public static ConsentParams parse(String stored) {
        ConsentParams p = new ConsentParams((Boolean) null, 100, null, null);
        if (stored == null) {
            return p;
        }
        int i = stored.indexOf(';');
        p.source = Integer.parseInt(stored.substring(0, i));
        return parse(p, stored.substring(i + 1));
    }

    public static ConsentParams fromBundle(int source, Bundle bundle) {
        return read(new ConsentParams((Boolean) null, source, null, null), bundle, ConsentType.AD_USER_DATA);
    }

    /** The bundle's ad_personalization as a Boolean, null when unset. */
    public static Boolean getPersonalizedAds(Bundle bundle) {
        ConsentStatus s = ConsentStatus.of(bundle.getString("ad_personalization"));
        return s == ConsentStatus.UNINITIALIZED ? null : s == ConsentStatus.GRANTED;
    }

    @Override
    public String toString() {
        return source + ";" + statuses;
    }
}
