/*
 * Wraps one private SharedPreferences file, opened by name once at construction, for the
 * PreferencesHelper interface: edit() gives an editor on that file and commit() saves what the
 * editor holds.
 */
package com.solrerio;

import android.content.Context;
import android.content.SharedPreferences;

// Preferences helper over the named SharedPreferences file of a context.
public class NamedPreferencesHelper implements PreferencesHelper {
    public final SharedPreferences sharedPreferences;

    public NamedPreferencesHelper(Context context, String name) {
        this.sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Override
    public boolean commit(SharedPreferences.Editor editor) {
        // apply() saves in the background without reporting an outcome, so true here only means
        // the write was queued.
        editor.apply();
        return true;
    }

    @Override
    public SharedPreferences.Editor edit() {
        return this.sharedPreferences.edit();
    }

    @Override
    public SharedPreferences get() {
        return this.sharedPreferences;
    }
}
