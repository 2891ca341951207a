// Stand-in for the SDK's preference listener: kind 1 reschedules the consent handler's TCF refresh on IABTCF_ changes.
package com.google.android.gms.internal.measurement;

import android.content.SharedPreferences;

import analytics.ConsentHandler;

public class w4_2 implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final ConsentHandler owner;

    public w4_2(int kind, ConsentHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if (key != null && key.startsWith("IABTCF_")) owner.tcfTask.schedule(0);
    }
}
