package client;

import com.google.android.gms.internal.ads.kh;

import java.util.HashMap;
import java.util.Map;

/** The ad client's shared state: its flag values by key. */
public final class ClientSingletons {
    public static final ClientSingletons instance = new ClientSingletons();
    public final Map<kh, Object> flags = new HashMap<>();
}
