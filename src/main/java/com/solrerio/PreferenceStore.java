package com.solrerio;

import android.content.SharedPreferences;

/** The SharedPreferences file that the preference entries read and write. */
public final class PreferenceStore {
    public final SharedPreferences preferences;

    public PreferenceStore(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
    }

    public static SharedPreferences getPreferences(PreferenceStore store) {
        return store.preferences;
    }
}
