/*
 * Boolean setting stored in the SharedPreferences of a PreferencesStore under one fixed key, with
 * a default used until a value has been stored, and a cached copy kept in memory after the first
 * read.
 */
package com.solrerio;

import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

public final class BooleanPref {
    public boolean checked;
    public final boolean defaultValue;
    public final String key;
    public final PreferencesStore prefs;
    public boolean value;

    public BooleanPref(PreferencesStore preferencesStore, String str, boolean z) {
        this.prefs = preferencesStore;
        // Rejects a null or empty key before it is stored.
        Preconditions.checkNotEmpty(str);
        this.key = str;
        this.defaultValue = z;
    }

    // Reads the stored value once and caches it afterwards.
    public final boolean getValue() {
        if (!this.checked) {
            this.checked = true;
            this.value = PreferencesStore.getPreferences(this.prefs).getBoolean(this.key, this.defaultValue);
        }
        return this.value;
    }

    public final void setValue(boolean z) {
        SharedPreferences.Editor edit = PreferencesStore.getPreferences(this.prefs).edit();
        edit.putBoolean(this.key, z);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later getValue sees z whether or not it has cached a value yet.
        edit.apply();
        this.value = z;
    }
}
