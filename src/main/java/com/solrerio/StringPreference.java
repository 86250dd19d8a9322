/*
 * Caches one string setting stored under a non-empty key in the SharedPreferences behind a
 * PreferenceStore. getValue reads storage on its first call and returns the cached copy
 * afterwards. setValue writes through only when the new value differs from the cache.
 */
package com.solrerio;

import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

public final class StringPreference {
    public final String mKey;
    public boolean mLoaded;
    public final PreferenceStore mPrefs;
    public String mCachedValue;

    public StringPreference(PreferenceStore store, String key, String defaultValue) {
        this.mPrefs = store;
        Preconditions.checkNotEmpty(key);
        this.mKey = key;
    }

    public final String getValue() {
        if (!this.mLoaded) {
            this.mLoaded = true;
            SharedPreferences preferences = PreferenceStore.getPreferences(this.mPrefs);
            String key = this.mKey;
            // A missing key reads as null. Once this first load is done, later changes made to
            // storage elsewhere are not seen.
            this.mCachedValue = preferences.getString(key, null);
        }
        return this.mCachedValue;
    }

    public final void setValue(String value) {
        // Compares with the cache, not with storage. Before the first getValue the cache is null,
        // so setting null writes nothing.
        if (!ObjectUtils.areEqual(value, this.mCachedValue)) {
            SharedPreferences.Editor edit = PreferenceStore.getPreferences(this.mPrefs).edit();
            edit.putString(this.mKey, value);
            // apply writes asynchronously. mLoaded is left unchanged, so a first getValue after
            // this still reads from storage.
            edit.apply();
            this.mCachedValue = value;
        }
    }
}
