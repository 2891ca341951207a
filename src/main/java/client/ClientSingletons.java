package client;

import com.google.android.gms.internal.ads.kh;
import com.google.android.gms.internal.ads.oh;

import java.util.HashMap;
import java.util.Map;

/** The ad client's shared state: its flag values by key (click signals off until set). */
public final class ClientSingletons {
    public static final ClientSingletons instance = new ClientSingletons();
    public final Map<kh, Object> flags = new HashMap<>(Map.of(oh.ua, false));
}
