/*
 * Builds a new mutable request map with the calling app's package name under packageName and the
 * ad unit id from params under adUnitId.
 */
package client;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Builds the request the ad service takes. */
public final class AdRequestFactory {
    public static Map<String, String> create(Context context, AdRequestParams params) {
        Map<String, String> request = new HashMap<>();
        request.put("packageName", context.getPackageName());
        request.put("adUnitId", params.adUnitId);
        return request;
    }
}
