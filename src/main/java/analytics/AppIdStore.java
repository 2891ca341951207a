/*
 * Reads and writes one string preference under a fixed key. get returns null when nothing is
 * stored, and set writes asynchronously through apply.
 */
package analytics;

import android.content.SharedPreferences;

/** A string kept under one preference key. */
public class AppIdStore {
    private final SharedPreferences prefs;
    private final String key;

    AppIdStore(SharedPreferences prefs, String key) {
        this.prefs = prefs;
        this.key = key;
    }

    public String get() {
        return prefs.getString(key, null);
    }

    public void set(String value) {
        prefs.edit().putString(key, value).apply();
    }
}
