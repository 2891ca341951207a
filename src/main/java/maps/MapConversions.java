package maps;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapConversions {

    /** Copies {@code map} into an insertion-ordered map. */
    public static <K, V> LinkedHashMap<K, V> toLinkedMap(Map<K, V> map) {
        return new LinkedHashMap<>(map);
    }
}
