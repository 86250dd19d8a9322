/*
 * Abstracts SharedPreferences access: obtain the preferences, start an editor, then commit that
 * editor.
 */
package com.solrerio;

import android.content.SharedPreferences;

public interface PreferencesHelper {
    boolean commit(SharedPreferences.Editor editor);

    SharedPreferences.Editor edit();

    SharedPreferences get();
}
