// Stand-in for the SDK's stored-long preference: one long kept under one key of a SharedPreferences file.
package com.google.android.gms.internal.ads;

import android.content.SharedPreferences;

public class so1 {
    private final SharedPreferences prefs;
    private final String key;

    public so1(SharedPreferences prefs, String key) {
        this.prefs = prefs;
        this.key = key;
    }

    /** The stored value, 0 when unset. */
    public long a() {
        return prefs.getLong(key, 0L);
    }

    public void b(long value) {
        prefs.edit().putLong(key, value).apply();
    }
}
